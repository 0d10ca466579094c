/*
 * JPA entity for E_WERTPAPIERE keyed by ISIN, with the issuing counterparty and the currency as
 * lazy many-to-one links. JOINED inheritance lets subclasses add their own tables, joined on the
 * ISIN. equals and hashCode depend on isin alone, while compare checks all six fields and is
 * protected so subclasses can build on it. Implementing Formattable lets an instance be passed to
 * a %s format argument.
 */
package de.ixbenix.cdl.core.model.security;

import com.google.common.base.Objects;

import de.ixbenix.cdl.core.model.counterparty.Counterparty;
import de.ixbenix.cdl.core.model.currency.Currency;

import java.util.Formattable;
import java.util.Formatter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

@Entity
@Table(name = "E_WERTPAPIERE")
@Inheritance(strategy = InheritanceType.JOINED)
public class Security implements Formattable {

	/**
	 * The ISIN is the primary key and must be exactly 12 characters. Because equals and hashCode
	 * use it, changing it while the entity sits in a HashSet makes the entity unreachable there.
	 */
	@Id
	@NotNull
	@Size(min = 12,max = 12)
	@Column(name = "ISIN")
	@Getter @Setter @NonNull
	private String isin;

	@NotNull
	@Size(min = 1,max = 100)
	@Column(name = "NAME")
	@Getter @Setter @NonNull
	private String name;

	/**
	 * Despite the name, this field holds the Counterparty entity itself, fetched on first access.
	 */
	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EMITTENT")
	@Getter @Setter @NonNull
	private Counterparty emittendId;

	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURRENCY")
	@Getter @Setter @NonNull
	private Currency currency;

	@NotNull
	@Size(min = 1,max = 1)
	@Column(name = "XCH_TRADED_YN")
	@Getter @Setter @NonNull
	private String exchangeTradedYN;

	@Size(min = 1,max = 15)
	@Column(name = "SYMBOL_2")
	@Getter
	@Setter
	private String symbol2;


	@Override
	public void formatTo(Formatter formatter, int flags, int width, int precision) {
		// The runtime class name appears, so an instance of a subclass named Bond prints
		// "Wertpapier Typ: Bond, ISIN: …". The flags, width and precision arguments are ignored.
		formatter.format("Wertpapier Typ: %s, ISIN: %s", this.getClass().getSimpleName(), isin);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof accepts subclasses, so a subclass instance equals a plain Security with the
		// same ISIN. Two instances with null ISINs are also equal.
		if (!(o instanceof Security)) return false;
		Security security = (Security) o;
		return Objects.equal(isin, security.isin);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(isin);
	}

	/**
	 * Counterparty and currency are compared through their own equals. The other object is read
	 * through getters rather than fields, so a lazy proxy yields its loaded values.
	 */
	protected boolean compare(Security other)
	{
		return Objects.equal(isin, other.getIsin()) &&
				Objects.equal(name, other.getName()) &&
				Objects.equal(emittendId, other.getEmittendId()) &&
				Objects.equal(currency, other.getCurrency()) &&
				Objects.equal(exchangeTradedYN, other.getExchangeTradedYN()) &&
				Objects.equal(symbol2, other.getSymbol2());
	}

	public Security() {}

	/**
	 * Lombok null-checks every parameter except symbol2.
	 */
	public Security(@NonNull final String isin,
	                @NonNull final String name,
	                @NonNull final Counterparty emittendId,
	                @NonNull final Currency currency,
	                @NonNull final String exchangeTradedYN,
	                final String symbol2) {

		this.isin = isin;
		this.name = name;
		this.emittendId = emittendId;
		this.currency = currency;
		this.exchangeTradedYN = exchangeTradedYN;
		this.symbol2 = symbol2;
	}
}
