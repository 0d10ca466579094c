/*
 * Composite key of RES_LOANS rows; outside this class it is built only through of, since both
 * constructors are private.
 */
package de.ixbenix.cdl.core.model.contract.loanAgreement.result;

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
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@Embeddable
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@RequiredArgsConstructor(access = AccessLevel.PRIVATE)
public class ResLoanPK implements Serializable {
	
	/**
	 * Delegates to the Lombok required-args constructor, whose parameters follow field declaration
	 * order; because loanId and facilityId are both Long, reordering those fields would silently
	 * swap them. That constructor throws NullPointerException on a null argument.
	 */
	public static ResLoanPK of(@NotNull Long loanId, @NotNull Long facilityId, @NotNull LocalDate date, @NotNull ResultType resultType) {
		return new ResLoanPK(loanId, facilityId, date, resultType);
	}
	
    @NotNull
    @Getter
    @Column(nullable=false,name="LOAN")
    @NonNull
    private Long loanId;
	
	@NotNull
	@Getter
	@Column(nullable=false,name="FACILITY")
	@NonNull
	private Long facilityId;
	
	@NotNull
	@Getter
	@Column(nullable=false,name="DATUM")
	@NonNull
	private LocalDate date;

	@NotNull
	@Getter
	@Column(nullable=false,name="RESULTTYPE")
	@NonNull
	private ResultType resultType;
}
