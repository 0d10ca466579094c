/*
 * Maps one row of E_LAENDER to a country entity with its ISO codes, region, class, bank id, name
 * and currency code, and lets the Formatter print it. Lombok generates the accessors, a
 * package-private no-argument constructor for JPA and an all-argument constructor. Its @NonNull
 * fields make that constructor and the setters throw NullPointerException on null, while @NotNull
 * and @Size are checked only by bean validation. Identity rests on the id alone.
 */
package de.ixbenix.cdl.core.model.country;

import java.io.Serializable;
import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

/**
 * Stores all countrys and nations
 */
@Entity
@Table(name = "E_LAENDER")
@Getter
@Setter
@ToString
@NoArgsConstructor(access = AccessLevel.PACKAGE)
@AllArgsConstructor
public class Country implements Formattable, Serializable {

    @Id
    @NonNull
    @NotNull
    @Column(name = "ID")
    private Long id;

    @NonNull
    @NotNull
    @Column(name = "ISO")
    @Size(min = 2, max = 2)
    private String iso;

    @NonNull
    @NotNull
    @Column(name = "ISO_ALPHA3")
    @Size(min = 3, max = 3)
    private String isoAlpha3;

    @NonNull
    @NotNull
    @Column(name = "REGION")
    @Size(min = 1, max = 10)
    private String region;

    @Column(name = "KLASSE")
    private int klasse;

    @NonNull
    @NotNull
    @Column(name = "BBKID")
    @Size(min = 3, max = 3)
    private String bbkId;

    @NonNull
    @NotNull
    @Column(name = "NAME")
    @Size(min = 1, max = 100)
    private String name;

    @NonNull
    @NotNull
    @Column(name = "LANDESWAEHRUNG")
    private String currencyIso;

    public static Integer getGermanyId() {
        return 3;
    }

    public boolean isAusland() {
        // The Integer from getGermanyId is widened with longValue because Long.equals returns
        // false for any Integer argument; without it the method would return true for every
        // country.
        return !getId().equals(getGermanyId().longValue());
    }

    @Override
    public void formatTo(final Formatter formatter, //
            final int flags, //
            final int width, //
            final int precision) {
        // Flags, width and precision are ignored, so a country named Norway prints as "Land
        // Norway".
        formatter.format("Land %s", this.name);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Country)) {
            return false;
        }
        final Country other = (Country) obj;
        // Only the id decides equality, and hashCode hashes the same field, so instances with
        // equal ids match in hash collections even if other fields differ.
        return Objects.equals(this.id, other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id);
    }
}
