/*
 * Composite key class through which JPA finds PoolAssetContract rows by pool id and contract id
 * together. Value equality comes from equals and hashCode over both fields, and JPA requires id
 * classes to be Serializable.
 */
package de.ixbenix.cdl.core.model.lookthrough;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

@Embeddable
public class PoolAssetContractPK implements Serializable {
    private Integer poolId;
    private Long contractId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PoolAssetContractPK)) {
            return false;
        }

        PoolAssetContractPK that = (PoolAssetContractPK) o;

        return Objects.equals(poolId, that.poolId) &&
                Objects.equals(contractId, that.contractId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(poolId, contractId);
    }

    // for jpa
    private PoolAssetContractPK() {
    }

    /**
     * Neither argument is checked for null.
     */
    public PoolAssetContractPK(final Integer poolId, final Long contractId) {
        this.poolId = poolId;
        this.contractId = contractId;
    }
}
