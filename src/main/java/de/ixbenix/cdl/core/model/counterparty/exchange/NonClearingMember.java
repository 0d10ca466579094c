/*
 * JPA entity for a row of NONCLEARINGMEMBERSHIP, tying a non-clearing member to a clearing member
 * at an exchange. Each row also carries a qualified-CCP flag, a contract type and two margin
 * accounts. The exchange is held as a plain id column, not an entity reference. Counterparties and
 * accounts load lazily, so they are fetched on first access.
 */
package de.ixbenix.cdl.core.model.counterparty.exchange;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.counterparty.Counterparty;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

@Getter
@Setter
@Entity
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@AllArgsConstructor
@Table(name = "NONCLEARINGMEMBERSHIP")
public class NonClearingMember {

	@Id
	private Long id;
	/**
	 * Plain column value, the id of the owning exchange.
	 */
	@Column(name = "EXCHANGE")
	private Long exchange;
	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NONCLEARINGMEMBER")
	private @NonNull Counterparty nonClearingMember;
	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CLEARINGMEMBER")
	private @NonNull Counterparty clearingMember;
	/**
	 * Exchange.isCtyCCP treats only the exact value "Y" as a qualified CCP.
	 */
	@NotNull
	@Column(name = "ISQCCP")
	private @NonNull String isqCCP;
	@NotNull
	@Column(name = "CONTRACTTYPE")
	private @NonNull String contractType;
	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "INITMRGACCNO")
	private @NonNull Account marginAccount;
	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "VARMRGACCNO")
	private @NonNull Account vgMarginAccount;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof NonClearingMember)) {
			return false;
		}

		NonClearingMember that = (NonClearingMember) o;

		// Compares ids only, so two instances with a null id count as equal.
		return Objects.equals(id, that.id);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id);
	}

}
