/*
 * Composite key of a deposit result: deposit id, result type, result date and correction date,
 * each in a non-null, non-updatable column. Lombok generates a private no-argument constructor for
 * JPA, a static of factory taking all four non-null values in declaration order, getters, and
 * equals and hashCode over all four fields.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.result;

import de.ixbenix.cdl.core.model.enumeration.ResultType;

import java.io.Serializable;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

@Embeddable
@NoArgsConstructor(access = AccessLevel.PRIVATE) // for JPA
@RequiredArgsConstructor(staticName = "of")
@Getter
@EqualsAndHashCode
public class ResAccountContractPK implements Serializable {
    @NotNull
    @Column(updatable = false, nullable = false, name = "DEPOSIT")
    @NonNull
    private Long depositId;

    @NotNull
    @Column(updatable = false, nullable = false, name = "RESULTTYPE")
    @NonNull
    private ResultType resultType;

    @NotNull
    @Column(updatable = false, nullable = false, name = "DATUM")
    @NonNull
    private LocalDate date;

    /**
     * Because the correction date is part of the key, a correction made on a new date forms a
     * distinct key and a new row.
     */
    @NotNull
    @Column(updatable = false, nullable = false, name = "CORRECTED")
    @NonNull
    private LocalDate corrected;
}
