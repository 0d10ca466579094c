/*
 * Maps one row of ACT_POOL_STRCINFO: a value for a pool, KPI and dimension specification, valid
 * from a given date. Identity is the four @Id fields, which PoolStrcInfoPK mirrors as the id
 * class. Equality and hashing follow that same key, and the object formats itself for %s output.
 */
package de.ixbenix.cdl.core.model.lookthrough.actual;

import de.ixbenix.cdl.core.model.lookthrough.KPI;
import de.ixbenix.cdl.core.model.lookthrough.PoolDimensionSpecification;
import de.ixbenix.cdl.core.model.value.Amount;

import java.time.LocalDate;
import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

@Entity
@Table(name = "ACT_POOL_STRCINFO")
@IdClass(PoolStrcInfoPK.class)
@Getter
@Setter
@AllArgsConstructor
public class PoolStrcInfo implements Formattable {

    @Id
    @NotNull
    @Column(name = "POOL")
    @NonNull
    private Integer pool;
    @Id
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "KPI")
    @NonNull
    private KPI kpi;
    @Id
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DIM_SPEC")
    @NonNull
    private PoolDimensionSpecification dimSpec;
    /**
     * Maps the amount attribute inside Amount to column VAL, with two decimal places.
     */
    @Embedded
    @AttributeOverrides({@AttributeOverride(name = "amount", column = @Column(name = "VAL", precision = 21, scale = 2))})
    private Amount amount;
    @Id
    @NotNull
    @Column(name = "VALIDFROM")
    @NonNull
    private LocalDate validFrom;
    /**
     * Not part of the key and may be null.
     */
    @Column(name = "VALIDTO")
    private LocalDate validTo;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof PoolStrcInfo))
            return false;

        PoolStrcInfo that = (PoolStrcInfo) o;

        // Amount and validTo are ignored, so two rows with the same key but different values
        // compare equal.
        return Objects.equals(pool, that.pool)
                && Objects.equals(kpi, that.kpi)
                && Objects.equals(dimSpec, that.dimSpec)
                && Objects.equals(validFrom, that.validFrom);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pool, kpi, dimSpec, validFrom);
    }

    /**
     * Flags, width and precision are ignored, and validFrom is not printed, so rows that differ
     * only in date look alike.
     */
    @Override
    public void formatTo(Formatter formatter, int flags, int width, int precision) {
        formatter.format("Pool %s, KPI %s, DIM_SPEC %s Value %s", pool, kpi, dimSpec, amount);
    }

    private PoolStrcInfo() {}

}
