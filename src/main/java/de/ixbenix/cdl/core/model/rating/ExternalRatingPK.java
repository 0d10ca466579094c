/*
 * Composite key of an external rating made of counterparty id, date and note. Because note is part
 * of the key, one counterparty may hold several external ratings on the same date if their notes
 * differ.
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
public class ExternalRatingPK implements Serializable {

    @Column(name = "CTY")
    private Long counterpartyId;

    @Column(name = "DATUM")
    private LocalDate date;

    @Column(name = "NOTE")
    private Integer note;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison lets only exact ExternalRatingPK instances match. All three
        // fields must agree, and two nulls count as equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExternalRatingPK that = (ExternalRatingPK) o;
        return Objects.equals(counterpartyId, that.counterpartyId) && Objects.equals(date, that.date)
                && Objects.equals(note, that.note);
    }

    @Override
    public int hashCode() {
        return Objects.hash(counterpartyId, date, note);
    }

    @SuppressWarnings("unused")
    private ExternalRatingPK() {
        // JPA only
    }
}
