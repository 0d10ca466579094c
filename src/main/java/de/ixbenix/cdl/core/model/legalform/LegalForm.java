/*
 * Maps a row of E_RECHTSFORMEN to a LegalForm with a sequence-generated id, name, optional
 * abbreviation, LegalFormType, country id and the id of a German equivalent form. The two boolean
 * checks compare germanEquivalentId with fixed ids and are kept out of JSON. Equality uses id
 * alone, and formatTo prints name and country id.
 */
package de.ixbenix.cdl.core.model.legalform;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.ixbenix.cdl.core.model.enumeration.LegalFormType;

import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

@Entity
@Table(name = "E_RECHTSFORMEN")
@AllArgsConstructor
@NoArgsConstructor
@Setter
@Getter
public class LegalForm implements Formattable {
    /**
     * With allocationSize 1, each insert takes the next value from GEN_E_RECHTSFORMEN_ID rather
     * than reserving a block, and the id stays null until the entity is persisted.
     */
    @Id
    @SequenceGenerator(name = "legalform_gen", sequenceName = "GEN_E_RECHTSFORMEN_ID", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "legalform_gen")
    @Column(name = "ID", nullable = false, updatable = false, unique = true)
    private Long id;

    @NotNull
    @Size(min = 1, max = 100)
    @Column(name = "NAME")
    @NonNull
    private String name;

    @Size(min = 1, max = 20)
    @Column(name = "KUERZEL")
    private String abbreviation;

    @NotNull
    @Column(name = "TYP")
    @NonNull
    private LegalFormType type;

    @NotNull
    @Column(name = "LAND", nullable = false)
    @NonNull
    private Long countryId;

    @NotNull
    @Column(name = "DT_ENTSPRECHUNG", nullable = false)
    @NonNull
    private Long germanEquivalentId;

    @JsonIgnore
    public boolean isNatuerlichePerson() {
        // True only when germanEquivalentId is 2; an instance from the no-args constructor has it
        // null and throws NullPointerException here.
        return getGermanEquivalentId().equals(2L);
    }

    @JsonIgnore
    public boolean isEinzelkaufmann() {
        // Same test, against 232.
        return getGermanEquivalentId().equals(232L);
    }

    @Override
    public void formatTo(Formatter formatter, int flags, int width, int precision) {
        // For example, name "Alpha" and countryId 3 give "Alpha, 3"; flags, width and precision
        // are ignored.
        formatter.format("%s, %s", name, countryId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof LegalForm)) {
            return false;
        }

        LegalForm legalForm = (LegalForm) o;

        // Two unsaved instances both have a null id and so compare equal.
        return Objects.equals(id, legalForm.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
