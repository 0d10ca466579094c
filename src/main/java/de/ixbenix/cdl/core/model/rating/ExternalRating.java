/*
 * JPA entity for an external counterparty rating in CTY_EXT_RATINGS, identified by the composite
 * ExternalRatingPK. Its RatingScale is read through the same NOTE column that the key holds.
 */
package de.ixbenix.cdl.core.model.rating;

import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Getter
@ToString
@AllArgsConstructor
@Entity
@Table(name = "CTY_EXT_RATINGS")
public class ExternalRating {

    @EmbeddedId
    @Setter
    private ExternalRatingPK key;

    @NotNull
    @NonNull
    @Setter
    @Column(name = "VALID_UNTIL")
    private LocalDate validUntil;

    /**
     * Read-only view of NOTE: because insertable and updatable are false, the column is written
     * only through key.note.
     */
    @Setter
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "NOTE", nullable = true, insertable = false, updatable = false)
    RatingScale ratingScale;

    @SuppressWarnings("unused")
    public ExternalRating() {
        // JPA only
    }
}
