/*
 * Maps a row of POOL_STRUCTURE, keyed by the POOL column, to a pool's staticYN flag and
 * avPrinciple amount. Equality uses the id alone, and formatTo prints only that id, for example
 * "Pool: 7".
 */
package de.ixbenix.cdl.core.model.lookthrough;

import java.math.BigDecimal;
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

@Entity
@Table(name = "POOL_STRUCTURE")
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@Setter
@Getter
public class PoolStructure implements Formattable {
    @Id
    @NotNull
    @Column(name = "POOL")
    @NonNull
    private Integer id;

    @NotNull
    @Column(name = "STATIC_YN")
    @Size(min = 1, max = 1)
    @NonNull
    private String staticYN;

    /**
     * Up to 21 digits with 2 after the decimal point, for example 1234.56; scale and precision
     * shape generated DDL and do not round values in Java.
     */
    @NotNull
    @Column(name = "AV_PRINCIPLE", scale = 2, precision = 21)
    @NonNull
    private BigDecimal avPrinciple;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PoolStructure)) {
            return false;
        }

        PoolStructure that = (PoolStructure) o;

        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public void formatTo(Formatter formatter, int flags, int width, int precision) {
        formatter.format("Pool: %s", id);
    }
}
