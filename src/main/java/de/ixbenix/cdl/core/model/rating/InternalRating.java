package de.ixbenix.cdl.core.model.rating;

import java.time.LocalDate;

import javax.persistence.CascadeType;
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
@Table(name = "CTY_INT_RATING")
public class InternalRating {

    @EmbeddedId
    @Setter
    private InternalRatingPK key;

    @NotNull
    @NonNull
    @Setter
    @Column(name="RATING")
    private Integer rating;

    @NotNull
    @NonNull
    @Setter
    @Column(name="RATINGMODUL")
    private Integer ratingModul;

    @NotNull
    @NonNull
    @Setter
    @Column(name="INT_RT_TYPE") //char=String
    private String internalRatingType;

    @Setter
    @Column(name="VALID_TO")
    private LocalDate validTo;

    /**
     * RATING is written only by the rating field. Persist and merge pass from this rating to the
     * referenced master rating; removing the rating leaves the shared master rating.
     */
    @Setter
    @ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH}, optional = false)
    @JoinColumn(name = "RATING", nullable = true, insertable = false, updatable = false)
    MasterRatingInternal masterRating;

    /**
     * Package-private, so code outside this package builds ratings only through the all-args
     * constructor.
     */
    @SuppressWarnings("unused")
    InternalRating() {
        // JPA only
    }
}
