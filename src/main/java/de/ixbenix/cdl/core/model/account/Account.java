/*
 * JPA entity for the E_ACCOUNTS table that holds an account number, an account type and a currency
 * code. Joined inheritance lets subclasses such as GuVAccount keep their extra columns in their
 * own tables, keyed by the same number. Lombok generates accessors, equality over all three fields
 * and a protected no-argument constructor for JPA.
 */
package de.ixbenix.cdl.core.model.account;

import de.ixbenix.cdl.core.model.enumeration.AccountType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

@Entity
@Table(name = "E_ACCOUNTS")
@Inheritance(strategy = InheritanceType.JOINED)
@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor(access = AccessLevel.PROTECTED)
public class Account implements Serializable {

	/**
	 * Primary key of 1 to 15 characters, checked by Bean Validation.
	 */
	@Id
	@Column(name = "ACCNO")
	@NotNull
	@Size(min = 1, max = 15)
	private @NonNull
	String accountNumber;

	@Column(name = "TYP")
	@NotNull
	private @NonNull
	AccountType accountType;

	@Column(name = "CURRENCY")
	@NotNull
	private @NonNull
	String currencyIso;

	/**
	 * Lombok adds a runtime null check for number and type only; currencyIso is checked only by
	 * Bean Validation.
	 */
	public Account(@NonNull String accountNumber, @NonNull AccountType accountType, @NotNull String currencyIso) {
		this.accountNumber = accountNumber;
		this.accountType = accountType;
		this.currencyIso = currencyIso;
	}
}
