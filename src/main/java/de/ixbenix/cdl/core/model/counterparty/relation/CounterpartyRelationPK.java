/*
 * Composite key of a relation: an ordered counterparty pair plus a relation type id. Equality
 * needs the same class and all three fields equal; e.g. (1, 2, 5) and (2, 1, 5) are distinct keys,
 * so relations are directional.
 */
package de.ixbenix.cdl.core.model.counterparty.relation;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Embeddable
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class CounterpartyRelationPK implements Serializable {

    @Column(name = "CTY1")
    private long ctyId1;

    @Column(name = "CTY2")
    private long ctyId2;

    /**
     * Primitive int, matching the int id of CounterpartyRelationType that this column joins to.
     */
    @Column(name = "BEZIEHUNGSTYP")
    private int relationTypeId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            CounterpartyRelationPK that = (CounterpartyRelationPK) o;
            return ctyId1 == that.ctyId1 && ctyId2 == that.ctyId2 && relationTypeId == that.relationTypeId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(ctyId1, ctyId2, relationTypeId);
    }
}
