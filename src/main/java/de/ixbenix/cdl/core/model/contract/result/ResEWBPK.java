/*
 * Composite, serializable primary key of a ResEWB row, created through the static factory of.
 * Lombok derives equals and hash code from all six fields and generates getters but no setters.
 */
package de.ixbenix.cdl.core.model.contract.result;

import de.ixbenix.cdl.core.model.enumeration.ResultType;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.ToString;

@EqualsAndHashCode
@Embeddable
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@Getter
@ToString
public class ResEWBPK implements Serializable {
    @NotNull
    @Column(nullable = false, name = "CTC")
    @NonNull
    private Long contractId;

    @NotNull
    @Column(nullable = false, name = "FACILITY")
    @NonNull
    private Long facilityId;

    @NotNull
    @Column(nullable = false, name = "INVOICE")
    @NonNull
    private Long invoiceId;

    @NotNull
    @Column(nullable = false, name = "DATUM")
    @NonNull
    private LocalDate date;

    /**
     * Because corrected is part of the key, two corrections for the same contract, facility,
     * invoice and date are separate rows rather than one overwritten row.
     */
    @NotNull
    @Column(nullable = false, name = "CORRECTED")
    @NonNull
    private LocalDateTime corrected;

    /**
     * Every key made by of holds ResultType.EWB, since neither constructor sets this field; when
     * JPA loads a row, the RESULTTYPE column value replaces this default.
     */
    @NotNull
    @Column(nullable = false, name = "RESULTTYPE")
    @NonNull
    private ResultType resultType = ResultType.EWB;

    private ResEWBPK(@NotNull Long contractId, @NotNull Long facilityId, @NotNull Long invoiceId,
                     @NotNull LocalDate date, @NotNull LocalDateTime corrected) {
        this.contractId = contractId;
        this.facilityId = facilityId;
        this.invoiceId = invoiceId;
        this.date = date;
        this.corrected = corrected;
    }

    public static ResEWBPK of(@NotNull Long contractId, @NotNull Long facilityId, @NotNull Long invoiceId,
                              @NotNull LocalDate date, @NotNull LocalDateTime corrected) {
        return new ResEWBPK(contractId, facilityId, invoiceId, date, corrected);
    }
}
