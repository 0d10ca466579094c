/*
 * Maps one row of RISIKOEINHEIT_CTYS that links a risk unit to a counterparty. The embedded key
 * holds both ids and is the only part JPA writes, while riskUnit and counterparty are read-only
 * associations over the same two columns.
 */
package de.ixbenix.cdl.core.model.counterparty.relation.riskUnit;

import de.ixbenix.cdl.core.model.counterparty.Counterparty;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "RISIKOEINHEIT_CTYS")
public class RiskUnitCounterparty {


    /**
     * Loaded eagerly with each link. setRiskUnit changes only the in-memory object, not the stored
     * RISIKOEINHEIT value, which is taken from the key.
     */
    @ManyToOne(fetch=FetchType.EAGER)
    @JoinColumn(
            name = "RISIKOEINHEIT",
            nullable = true,
            insertable=false,
            updatable=false)
    public RiskUnit riskUnit;

    /**
     * Loaded lazily; as with riskUnit, the CTY column is written from key.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(
            name = "CTY",
            nullable = true,
            insertable=false,
            updatable=false)
    public Counterparty counterparty;

    @EmbeddedId
    private RiskUnitCounterpartyPK key;

    public RiskUnitCounterparty(final RiskUnit riskUnit, final Counterparty counterparty, final RiskUnitCounterpartyPK key) {
        this.riskUnit = riskUnit;
        this.counterparty = counterparty;
        this.key = key;
    }

    RiskUnitCounterparty() {
    }

    public void setRiskUnit(final RiskUnit riskUnit) {
        this.riskUnit = riskUnit;
    }

    public void setCounterparty(final Counterparty counterparty) {
        this.counterparty = counterparty;
    }

    public void setKey(final RiskUnitCounterpartyPK key) {
        this.key = key;
    }

    public RiskUnit getRiskUnit() {
        return this.riskUnit;
    }

    public Counterparty getCounterparty() {
        return this.counterparty;
    }

    public RiskUnitCounterpartyPK getKey() {
        return this.key;
    }
}
