/*
 * Maps one RES_LOANS row: a value for a loan, facility, date and result type, plus the time it was
 * corrected. Identity rests on the embedded ResLoanPK alone, so unlike CFacTilgung the correction
 * time does not separate rows.
 */
package de.ixbenix.cdl.core.model.contract.loanAgreement.result;

import de.ixbenix.cdl.core.model.value.Amount;

import java.time.LocalDateTime;
import java.util.Objects;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

@Entity
@Table(name="RES_LOANS")
@Data
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class ResLoan {
	@Getter
	@EmbeddedId
	@NotNull
	@NonNull
	private ResLoanPK key;
	
	@Getter
	@NotNull
	@Column(nullable=false,name="CORRECTED")
	@NonNull
	private LocalDateTime corrected;
	
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name="amount"
			,column=@Column(name="VAL",precision=21, scale=2))})
	@Getter
	@Setter
	private Amount amount;
	
	/**
	 * Lombok inserts null checks for key and corrected that throw NullPointerException; amount may
	 * be null.
	 */
	public ResLoan(@NonNull final ResLoanPK key, @NonNull final LocalDateTime corrected, final Amount amount) {
		this.key = key;
		this.corrected = corrected;
		this.amount = amount;
	}

	@Override
	public boolean equals(Object o) {
	    if (this == o) return true;
	    if (!(o instanceof ResLoan)) return false;
	    ResLoan resLoan = (ResLoan) o;
	    return Objects.equals(key, resLoan.key);
	}

	@Override
	public int hashCode() {
	    return Objects.hash(key);
	}

}
