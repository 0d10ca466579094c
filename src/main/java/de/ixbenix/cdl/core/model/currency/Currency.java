/*
 * Maps a row of E_CURRENCIES to a currency keyed by its three-letter ISO code, with a name and an
 * optional bank id. Lombok supplies the accessors, toString, a package-private no-argument
 * constructor for JPA and an all-argument constructor that rejects a null iso or name. The bbkId
 * field may stay null.
 */
package de.ixbenix.cdl.core.model.currency;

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
 * Persistent entity class for currencies.
 */
@Entity
@Table(name = "E_CURRENCIES")
@ToString
@NoArgsConstructor(access = AccessLevel.PACKAGE)
@AllArgsConstructor
@Getter
@Setter
public class Currency implements Formattable, Serializable {

    @Id
    @NotNull
    @Size(min = 3, max = 3)
    @Column(name = "ISO")
    @NonNull
    private String iso;

    @NotNull
    @Size(min = 1, max = 30)
    @Column(name = "NAME")
    @NonNull
    private String name;

    @Column(name = "BBKID")
    @Size(min = 3, max = 3)
    private String bbkId;

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Currency)) {
            return false;
        }
        final Currency other = (Currency) obj;
        // Equality and hash use only iso, the primary key, so the same currency loaded twice
        // compares equal.
        return Objects.equals(this.iso, other.iso);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.iso);
    }

    @Override
    public void formatTo(final Formatter formatter, final int flags, final int width, final int precision) {
        // Prints just the code, so a currency with iso EUR formats as "EUR"; flags, width and
        // precision are ignored.
        formatter.format("%s", this.iso);
    }
}
