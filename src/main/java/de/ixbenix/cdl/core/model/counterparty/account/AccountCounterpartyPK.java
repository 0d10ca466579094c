/*
 * Composite key for AccountCounterparty. Its field names and types match the entity's two @Id
 * fields, which JPA needs to map between key and entity.
 */
package de.ixbenix.cdl.core.model.counterparty.account;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
@Embeddable
public class AccountCounterpartyPK implements Serializable {

	private String accountNumber;
	private Long counterpartyId;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof AccountCounterpartyPK)) {
			return false;
		}

		AccountCounterpartyPK that = (AccountCounterpartyPK) o;

		// Value equality over both fields lets a key built with the same account number and
		// counterparty id find the stored row.
		return Objects.equals(accountNumber, that.accountNumber) && Objects.equals(counterpartyId, that.counterpartyId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(accountNumber, counterpartyId);
	}

	/**
	 * Kept for JPA, which needs a no-argument constructor.
	 */
	@SuppressWarnings("unused")
	private AccountCounterpartyPK() {
	}

}
