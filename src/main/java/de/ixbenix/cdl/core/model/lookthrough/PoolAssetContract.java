/*
 * Maps a row of POOL_COMPS_CTCS that links a pool to a contract from validFrom, optionally until
 * validTo. The pair poolId and contractId is the composite key declared through
 * PoolAssetContractPK, whose field names and types must match these two @Id fields. equals and
 * hashCode use the same pair, so the dates play no part in identity.
 */
package de.ixbenix.cdl.core.model.lookthrough;

import java.time.LocalDate;
import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

@Entity
@Table(name = "POOL_COMPS_CTCS")
@IdClass(PoolAssetContractPK.class)
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@Setter
@Getter
public class PoolAssetContract implements Formattable {

    @Id
    @NotNull
    @Column(name = "POOL", nullable = false)
    @NonNull
    private Integer poolId;

    @Id
    @NotNull
    @Column(name = "CTC", nullable = false)
    @NonNull
    private Long contractId;

    @NotNull
    @Column(name = "SINCE")
    @NonNull
    private LocalDate validFrom;

    /**
     * Nullable, unlike validFrom.
     */
    @Column(name = "UNTIL")
    private LocalDate validTo;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PoolAssetContract)) {
            return false;
        }

        PoolAssetContract that = (PoolAssetContract) o;

        return Objects.equals(poolId, that.poolId) &&
                Objects.equals(contractId, that.contractId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(poolId, contractId);
    }

    @Override
    public void formatTo(Formatter formatter, int flags, int width, int precision) {
        // For example, pool 7 and contract 42 give "Pool 7, Contract 42 ", including the trailing
        // space; the dates are left out.
        formatter.format("Pool %s, Contract %s ", poolId, contractId);
    }
}
