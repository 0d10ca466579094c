/*
 * Persisted lookup row for one kind of register, holding a display name, a description and the
 * country it belongs to, loaded lazily through the LAND column. Formatting with %s prints only the
 * name, so two types with different ids but the same name print alike.
 */
package de.ixbenix.cdl.core.model.counterparty.register;

import de.ixbenix.cdl.core.model.country.Country;

import java.io.Serializable;
import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

/**
 * Register types, e.g. "Handelsregisternummer".
 *
 * Register types are kept in the DB instead of an Enum. Equality is based on the id only.
 */
@Entity
@Getter
@Setter
@AllArgsConstructor
@Table(name = "E_CTY_REGISTERIDTYPES")
public class RegisterType implements Formattable, Serializable {

    @Id
    @NotNull
    @Column(name = "ID")
    private @NonNull Integer id;

    @NotNull
    @Size(min=1, max=100)
    @Column(name = "NAME")
    private @NonNull String name;

    @NotNull
    @Size(min=1, max=200)
    @Column(name = "DESCRIPTION")
    private @NonNull String description;

    /**
     * The country is fetched on first access rather than with the type, so reading it outside an
     * open persistence context may fail.
     */
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="LAND")
    private @NonNull Country country;

    @Override
    public void formatTo(Formatter formatter, int flags, int width, int precision) {
        formatter.format("%s", name);
    }

    /**
     * Because instanceof is used rather than a class check, a subclass instance with the same id
     * compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegisterType)) {
            return false;
        }
        RegisterType that = (RegisterType) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * The no-argument constructor is private, so application code must use the all-args
     * constructor, which rejects nulls; the persistence provider instantiates the entity
     * reflectively.
     */
    private RegisterType() {
    }
}
