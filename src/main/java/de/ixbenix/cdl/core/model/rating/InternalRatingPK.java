/*
 * Composite key of an internal rating made of counterparty id plus date, so each counterparty has
 * at most one internal rating per date.
 */
package de.ixbenix.cdl.core.model.rating;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
@Embeddable
public class InternalRatingPK implements Serializable {

    @Column(name = "CTY")
    private Long counterpartyId;

    @Column(name = "DATUM")
    private LocalDate date;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only exact InternalRatingPK instances match, and both fields must agree. hashCode uses
        // the same two fields, so equal keys hash alike.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InternalRatingPK that = (InternalRatingPK) o;
        return Objects.equals(counterpartyId, that.counterpartyId) && Objects.equals(date, that.date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(counterpartyId, date);
    }

    @SuppressWarnings("unused")
    private InternalRatingPK() {
        // JPA only
    }
}
