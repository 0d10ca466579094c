/*
 * Adds a mandatory link to an account on top of the shared contract fields. Each account-based
 * contract entity inherits this mapping. The constructor fills the Contract part first and then
 * sets the account. Equality is left entirely to Contract.
 */
package de.ixbenix.cdl.core.model.contract.accountContract;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.contract.Contract;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.CascadeType;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

/**
 * As a mapped superclass it has no table of its own; the ACCNO join column is mapped into each
 * subclass entity's table, and the protected no-arg constructor serves JPA.
 */
@MappedSuperclass
@Getter
@Setter
@NoArgsConstructor(access = AccessLevel.PROTECTED)
public class AccountContract extends Contract {

	/**
	 * Persist and merge carry on from the contract to the linked account; removing a contract
	 * leaves the account, which other contracts on it share.
	 */
	@NotNull
	@ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
	@JoinColumn(name = "ACCNO")
	@NonNull
	protected Account account;

	public AccountContract(Long id, String name, Long productId, LocalDateTime closing, String tzClosing,
			Integer closer, Integer closerCty, Long rahmenvertrag, LocalDate valuta, String tzValuta,
			String underlyingYN, Long strukturelementVon, Long folgekontraktZu, String abYN,
			Long applicableLawOfCountryId, @NonNull Account account) {
		// The final Contract argument is always passed as null, so every account contract starts
		// with that value unset.
		super(id, name, productId, closing, tzClosing, closer, closerCty, rahmenvertrag, valuta, tzValuta, underlyingYN,
				strukturelementVon, folgekontraktZu, abYN, applicableLawOfCountryId, null);
		this.account = account;
	}

	/**
	 * The account plays no part in identity, so contracts equal under Contract's rule stay equal
	 * whatever account they point at.
	 */
	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
