/*
 * Holds the static data of an exchange-traded FX futures instrument: its ISIN, name, exchange,
 * contract and tick sizes, delivery style, business-day convention, the currency pair, and the
 * months in which delivery is possible. Bean Validation limits the lengths of the string fields,
 * and JPA loads the exchange, the currencies and the delivery months lazily. Equality and hashing
 * depend only on the id. Deals refer to an instance of this class through FXFutureDeal.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.future.fxFuture;

import de.ixbenix.cdl.core.model.counterparty.exchange.Exchange;
import de.ixbenix.cdl.core.model.currency.Currency;
import de.ixbenix.cdl.core.model.enumeration.BDC;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.NonNull;

@Entity
@Table(name = "E_FXFUTURES")
public class FXFuture {
	/**
	 * The id is assigned by the caller, because no generation strategy is declared.
	 */
	@Id
	@Column(name = "ID")
	private Long id;

	/**
	 * The ISIN must be exactly 12 characters; both the validation constraint and Lombok's null
	 * check apply.
	 */
	@NotNull
	@Size(min = 12, max = 12)
	@Column(name = "ISIN")
	@NonNull
	private String isin;

	@NotNull
	@Size(min = 1, max = 100)
	@Column(name = "NAME")
	@NonNull
	private String name;

	/**
	 * The exchange is fetched lazily, so reading it outside an open persistence context can fail.
	 */
	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "BOERSE")
	@NonNull
	private Exchange exchange;

	/**
	 * The column allows 18 digits with 2 after the decimal point.
	 */
	@NotNull
	@Column(name = "CONTRACTSIZE", precision=18, scale=2)
	@NonNull
	private BigDecimal contractSize;

	/**
	 * The tick size keeps 4 decimals in a 10-digit column, while the tick value uses the 18,2
	 * layout of the contract size.
	 */
	@NotNull
	@Column(name = "TICKSIZE", precision=10, scale=4)
	@NonNull
	private BigDecimal tickSize;

	@NotNull
	@Column(name = "TICKVALUE", precision=18, scale=2)
	@NonNull
	private BigDecimal tickValue;

	/**
	 * A single-character yes/no flag, stored as a String of length 1.
	 */
	@NotNull
	@Size(min = 1, max = 1)
	@Column(name = "PHYSICAL_DELVIERY_YN")
	@NonNull
	private String physicalDelivieryYN;

	@NotNull
	@Column(name = "LIEFERTAG_BDC")
	@NonNull
	private BDC delivieryBDC;

	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURRENCY_BUY")
	@NonNull
	private Currency currencyBuy;

	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURRENCY_SELL")
	@NonNull
	private Currency currencySell;

	/**
	 * Delivery months are value objects stored in their own collection table, whose FXFUTURE
	 * column joins each row back to this instrument.
	 */
	@NotNull
	@ElementCollection(fetch = FetchType.LAZY)
	@CollectionTable(name = "E_FXFUTURE_LIEFERMONATE", joinColumns = @JoinColumn(name = "FXFUTURE"))
	@NonNull
	private List<FxFutureDeliveryMonth> deliveryMonths;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof FXFuture)) {
			return false;
		}
		FXFuture fxFuture = (FXFuture) o;
		// Only the id is compared, so two instances whose ids are both null are equal to each
		// other.
		return Objects.equals(id, fxFuture.id);
	}

	@Override
	public int hashCode() {
		// Hashing uses only the id, which keeps it consistent with equals; all instances with a
		// null id share the same hash.
		return Objects.hash(id);
	}

	public FXFuture() {
	}

	/**
	 * The id is the only parameter allowed to be null; any other null argument throws
	 * NullPointerException through Lombok's NonNull.
	 */
	public FXFuture(final Long id,
					@NonNull final String isin,
					@NonNull final String name,
					@NonNull final Exchange exchange,
					@NonNull final BigDecimal contractSize,
					@NonNull final BigDecimal tickSize,
					@NonNull final BigDecimal tickValue,
					@NonNull final String physicalDelivieryYN,
					@NonNull final BDC delivieryBDC,
					@NonNull final Currency currencyBuy,
					@NonNull final Currency currencySell,
					@NonNull final List<FxFutureDeliveryMonth> deliveryMonths) {
		this.id = id;
		this.isin = isin;
		this.name = name;
		this.exchange = exchange;
		this.contractSize = contractSize;
		this.tickSize = tickSize;
		this.tickValue = tickValue;
		this.physicalDelivieryYN = physicalDelivieryYN;
		this.delivieryBDC = delivieryBDC;
		this.currencyBuy = currencyBuy;
		this.currencySell = currencySell;
		this.deliveryMonths = deliveryMonths;
	}

	public Long getId() {
		return this.id;
	}

	@NonNull
	public String getIsin() {
		return this.isin;
	}

	@NonNull
	public String getName() {
		return this.name;
	}

	@NonNull
	public Exchange getExchange() {
		return this.exchange;
	}

	@NonNull
	public BigDecimal getContractSize() {
		return this.contractSize;
	}

	@NonNull
	public BigDecimal getTickSize() {
		return this.tickSize;
	}

	@NonNull
	public BigDecimal getTickValue() {
		return this.tickValue;
	}

	@NonNull
	public String getPhysicalDelivieryYN() {
		return this.physicalDelivieryYN;
	}

	@NonNull
	public BDC getDelivieryBDC() {
		return this.delivieryBDC;
	}

	@NonNull
	public Currency getCurrencyBuy() {
		return this.currencyBuy;
	}

	@NonNull
	public Currency getCurrencySell() {
		return this.currencySell;
	}

	@NonNull
	public List<FxFutureDeliveryMonth> getDeliveryMonths() {
		return this.deliveryMonths;
	}
}
