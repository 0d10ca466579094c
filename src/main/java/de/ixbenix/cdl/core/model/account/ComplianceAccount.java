/*
 * JPA entity for the E_ACCS_PAYMINTRSF table, keyed by an account number of 1 to 15 characters.
 * Its CURRENCY column is a foreign key to a Currency entity that loads lazily on first access.
 * Lombok supplies accessors, an all-arguments constructor, a package-private no-argument
 * constructor and equality over both fields.
 */
package de.ixbenix.cdl.core.model.account;

import de.ixbenix.cdl.core.model.currency.Currency;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
@Entity
@Table(name = "E_ACCS_PAYMINTRSF")
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PACKAGE)
public class ComplianceAccount {

	@Id()
	@NotNull
	@Column(name = "ACCNO")
	@Size(min = 1,
			max = 15)
	private @NonNull
	String accountNumber;

	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURRENCY")
	private @NonNull
	Currency currency;
}
