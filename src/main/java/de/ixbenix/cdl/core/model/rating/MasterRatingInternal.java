/*
 * JPA entity for a row of E_MASTERRATING_INTERN, the master rating that an InternalRating points
 * to through its RATING column. Every field except id carries Lombok @NonNull, so setters and the
 * all-args constructor reject null.
 */
package de.ixbenix.cdl.core.model.rating;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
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
@Table(name = "E_MASTERRATING_INTERN")
public class MasterRatingInternal {

    /**
     * No generator is declared, so the id must be set before persisting.
     */
    @Id
    @Setter
    @Column(name="ID")
    private Integer id;

    @NotNull
    @NonNull
    @Setter
    @Column(name="SYMBOL")
    private String symbol;

    @NotNull
    @NonNull
    @Setter
    @Column(name="YEARS_DIST")
    private Integer yearsDistance;

    /**
     * BigDecimal keeps the decimal column values exact rather than rounding them through double.
     */
    @NotNull
    @NonNull
    @Setter
    @Column(name="PD")
    private BigDecimal pd;

    @NotNull
    @NonNull
    @Setter
    @Column(name="PD_MAX")
    private BigDecimal pdMax;

    @NotNull
    @NonNull
    @Setter
    @Column(name="PD_MIN")
    private BigDecimal pdMin;

    @NotNull
    @NonNull
    @Setter
    @Column(name="STDDEV")
    private BigDecimal stddev;

    @SuppressWarnings("unused")
    public MasterRatingInternal() {
        // JPA only
    }
}
