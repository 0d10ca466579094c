/*
 * Composite key of a holding made of the participant and participation counterparty ids. Order
 * matters: holding (1, 2) and holding (2, 1) are different keys.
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
public class CounterpartyHoldingPK implements Serializable {

    @Column(name = "BETEILIGTER")
    private  long participantId;

    @Column(name = "BETEILIGUNG")
    private  long participationId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check rejects subclasses, and null falls through to false.
        if (o != null && getClass() == o.getClass()) {
            CounterpartyHoldingPK that = (CounterpartyHoldingPK) o;
            return participantId == that.participantId && participationId == that.participationId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(participantId, participationId);
    }
}
