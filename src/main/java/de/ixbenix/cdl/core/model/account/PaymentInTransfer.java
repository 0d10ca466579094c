/*
 * Maps the same E_ACCS_PAYMINTRSF table as ComplianceAccount, but reads CURRENCY as a plain
 * three-character code instead of joining a Currency entity.
 */
package de.ixbenix.cdl.core.model.account;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

/**
 * Represents accounts for {@code Payment in} transfers.
 */
@Entity
@Table(name = "E_ACCS_PAYMINTRSF")
@Getter
@Setter
public class PaymentInTransfer {


	@Id()
	@Column(name = "ACCNO")
	private String accountNumber;

	@NotNull
	@Size(min = 3,
			max = 3)
	@Column(name = "CURRENCY")
	private @NonNull
	String currencyIso;

	/**
	 * Compares accountNumber only, so two instances with number "A1" but currencies EUR and USD
	 * are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof PaymentInTransfer)) return false;
		PaymentInTransfer that = (PaymentInTransfer) o;
		return Objects.equals(accountNumber, that.accountNumber);
	}

	@Override
	public int hashCode() {
		// Hashes the same single field as equals so that equal instances share a hash code.
		return Objects.hash(accountNumber);
	}

	/**
	 * JPA needs a no-argument constructor; making it private leaves application code with the
	 * two-argument one.
	 */
	private PaymentInTransfer() {
	}

	public PaymentInTransfer(String accountNumber, @NonNull String currencyIso) {
		this.accountNumber = accountNumber;
		this.currencyIso = currencyIso;
	}

}
