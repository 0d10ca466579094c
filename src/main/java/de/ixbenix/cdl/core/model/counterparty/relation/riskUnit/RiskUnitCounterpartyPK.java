/*
 * Composite key of a risk-unit-to-counterparty link, made of two primitive ids for RISIKOEINHEIT
 * and CTY and compared by value.
 */
package de.ixbenix.cdl.core.model.counterparty.relation.riskUnit;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class RiskUnitCounterpartyPK implements Serializable {
    /**
     * Primitive longs cannot be null, so a key built by the private no-arg constructor holds 0 for
     * both until JPA fills them.
     */
    @Column(name = "RISIKOEINHEIT")
    private long riskUnitId;

    @Column(name = "CTY")
    private long cty;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            RiskUnitCounterpartyPK that = (RiskUnitCounterpartyPK)o;
            return this.riskUnitId == that.riskUnitId && this.cty == that.cty;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.riskUnitId, this.cty);
    }

    public RiskUnitCounterpartyPK(final long riskUnitId, final long cty) {
        this.riskUnitId = riskUnitId;
        this.cty = cty;
    }

    private RiskUnitCounterpartyPK() {
    }

    public long getRiskUnitId() {
        return this.riskUnitId;
    }

    public long getCty() {
        return this.cty;
    }
}
