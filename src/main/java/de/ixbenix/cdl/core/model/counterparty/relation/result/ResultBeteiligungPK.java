package de.ixbenix.cdl.core.model.counterparty.relation.result;

import de.ixbenix.cdl.core.model.enumeration.ResultType;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

import lombok.NonNull;

/**
 * Primary key (PK) for repository entity {@link ResultBeteiligung}
 */
@Embeddable
public class ResultBeteiligungPK implements Serializable {
    @NonNull
    @NotNull
    @Column(name = "BETEILIGTER")
    private Long beteiligterId;

    @NonNull
    @NotNull
    @Column(name = "BETEILIGUNG")
    private Long beteiligungId;

    @NonNull
    @NotNull
    @Column(name = "DATUM")
    private LocalDate date;

    @NonNull
    @NotNull
    @Column(name = "CORRECTED")
    private LocalDate corrected;

    @NonNull
    @NotNull
    @Column(name = "RESULTTYPE")
    private ResultType resultType;

    /**
     * Convenience method for creating {@link ResultBeteiligungPK}
     * @param beteiligterId  - the id of the participant for which the result occurs
     * @param beteiligungId  - the id of the participation
     * @param date   - the reporting date of the record
     * @param corrected - the corrected date of the record
     * @param resultType - the type of the result
     * @return {@link ResultBeteiligungPK}
     */
    public static ResultBeteiligungPK of(@NotNull Long beteiligterId, @NotNull Long beteiligungId, @NotNull LocalDate date, @NotNull LocalDate corrected, @NotNull ResultType resultType) {
        // The @NotNull annotations are not checked here. A null argument is rejected by the Lombok
        // checks of the private constructor.
        return new ResultBeteiligungPK(beteiligterId, beteiligungId, date, corrected, resultType);
    }

    /**
     * All five fields take part in equality. A result with another corrected date or result type
     * is a separate key and adds a row instead of replacing one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResultBeteiligungPK)) return false;
        ResultBeteiligungPK that = (ResultBeteiligungPK) o;
        return Objects.equals(beteiligterId, that.beteiligterId) &&
                Objects.equals(beteiligungId, that.beteiligungId) &&
                Objects.equals(date, that.date) &&
                Objects.equals(corrected, that.corrected) &&
                resultType == that.resultType;
    }

    /**
     * Must hash the same fields that equals compares, because JPA uses this class as the entity
     * identity.
     */
    @Override
    public int hashCode() {
        return Objects.hash(beteiligterId, beteiligungId, date, corrected, resultType);
    }

    /**
     * JPA needs this package-private constructor for the embeddable. It leaves every field null.
     */
    ResultBeteiligungPK() {
    }

    private ResultBeteiligungPK(@NonNull final Long beteiligterId, @NonNull final Long beteiligungId, @NonNull final LocalDate date, @NonNull final LocalDate corrected, @NonNull final ResultType resultType) {
        this.beteiligterId = beteiligterId;
        this.beteiligungId = beteiligungId;
        this.date = date;
        this.corrected = corrected;
        this.resultType = resultType;
    }

    public @NonNull Long getBeteiligterId() {
        return this.beteiligterId;
    }

    public @NonNull Long getBeteiligungId() {
        return this.beteiligungId;
    }

    public @NonNull LocalDate getDate() {
        return this.date;
    }

    public @NonNull LocalDate getCorrected() {
        return this.corrected;
    }

    public @NonNull ResultType getResultType() {
        return this.resultType;
    }
}
