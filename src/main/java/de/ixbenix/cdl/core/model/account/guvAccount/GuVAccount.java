/*
 * JPA subclass of Account stored in E_GUV_ACCOUNTS, whose GUVACCNO column joins to ACCNO in
 * E_ACCOUNTS. Loading one therefore reads both tables, and it adds a name and a GuVAccountType.
 */
package de.ixbenix.cdl.core.model.account.guvAccount;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.enumeration.GuVAccountType;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

@Entity
@Table(name = "E_GUV_ACCOUNTS")
@Getter
@Setter
@PrimaryKeyJoinColumn(name = "GUVACCNO", referencedColumnName = "ACCNO")
public class GuVAccount extends Account {

	@Column(name = "NAME")
	@NotNull
	private @NonNull
	String name;

	@Column(name = "TYP")
	@NotNull
	private @NonNull
	GuVAccountType guvType;

	/**
	 * Copies number, type and currency from an existing Account, whose getters are called
	 * directly, so it must not be null.
	 */
	public GuVAccount(@NotNull Account account, @NonNull String name, @NonNull GuVAccountType guvType) {
		super(account.getAccountNumber(), account.getAccountType(), account.getCurrencyIso());
		this.name = name;
		this.guvType = guvType;
	}

	GuVAccount() {
	}

	/**
	 * Uses Account's equality, so name and guvType play no part in comparison.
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
