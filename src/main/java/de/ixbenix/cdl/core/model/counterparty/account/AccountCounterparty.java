/*
 * JPA entity for one row of ACCS_CTYS, linking an account number to a counterparty id. Both fields
 * together form the primary key through AccountCounterpartyPK, so one account may link to several
 * counterparties and one counterparty to several accounts. The unique constraint covers the same
 * pair as the key.
 */
package de.ixbenix.cdl.core.model.counterparty.account;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Entity
@RequiredArgsConstructor
@Table(name = "ACCS_CTYS", uniqueConstraints = @UniqueConstraint(columnNames = { "ACCNO", "CTY" }))
@IdClass(AccountCounterpartyPK.class)
public class AccountCounterparty implements Serializable {

	@Id
	@NotNull
	@Size(min = 1, max = 15)
	@Column(name = "ACCNO")
	private @NonNull String accountNumber;
	@Id
	@NotNull
	@Column(name = "CTY")
	private @NonNull Long counterpartyId;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof AccountCounterparty)) {
			return false;
		}

		AccountCounterparty that = (AccountCounterparty) o;

		// Compares both key fields: "A1"/7 and "A1"/8 are different links.
		return Objects.equals(accountNumber, that.accountNumber) && Objects.equals(counterpartyId, that.counterpartyId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(accountNumber, counterpartyId);
	}

	// No-argument constructor for JPA, which builds instances before filling their fields.
	@SuppressWarnings("unused")
	private AccountCounterparty() {
	}

}
