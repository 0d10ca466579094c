/*
 * Records a single trade in an FX futures instrument as a joined-table account contract: the
 * instrument, the number of contracts, the delivery month and year, and the price. The constructor
 * copies the base contract data and normalises the price. getMaturity turns the delivery month
 * into a date, and FXFutureDealService uses that date to decide whether the deal is alive.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.future.fxFuture;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.contract.Contract;
import de.ixbenix.cdl.core.model.contract.accountContract.AccountContract;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.NonNull;

/**
 * FX Futures
 */
@Entity
@Table(name = "CTC_FXFUTURES")
@PrimaryKeyJoinColumn(name = "CTC", referencedColumnName = "ID")
@Getter
public class FXFutureDeal extends AccountContract {


	/**
	 * The instrument is loaded lazily; here NotNull is checked by Bean Validation, not by this
	 * hand-written constructor.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FXFUTURE")
	@NotNull
	@NonNull
	private FXFuture fxFuture;

	/**
	 * anzahl kontrakte
	 */
	@Column(name = "NBR_CONTRACTS")
	@NotNull
	@NonNull
	private BigDecimal nbrContract;
	
	/**
	 * The delivery month is expected to be 1 to 12, because getMaturity passes it to LocalDate.of,
	 * which throws DateTimeException for any other value.
	 */
	@Column(name = "MONTH_DELIVERY")
	@NotNull
	@NonNull
	private Integer monthDelivery;

	@Column(name = "YEAR_DELIVERY")
	@NotNull
	@NonNull
	private Integer yearDelivery;

	@Column(name = "PRICE",
			precision = 21,
			scale = 6
	)
	@NotNull
	@NonNull
	private BigDecimal price;


	public FXFutureDeal(
			Contract contract,
			FXFuture fxFuture,
			BigDecimal nbrContract,
			Integer monthDelivery,
			Integer yearDelivery,
			BigDecimal price,
			Account cashAccount) {
		// Copies all base fields, including the id, from the given contract; a null contract
		// throws at the first getter call.
		super(contract.getId(), contract.getName(), contract.getProductId(), contract.getClosing(), contract.getTzClosing(), contract.getCloser(), contract.getCloserCty(), contract.getMasterAgreementId(), contract.getValuta(), contract.getTzValuta(), contract.getUnderlyingYN(), contract.getStrukturelementVon(), contract.getFolgekontraktZu(), contract.getAbYN(), contract.getApplicableLawOfCountryId(), cashAccount);
		this.fxFuture = fxFuture;
		this.nbrContract = nbrContract;
		this.monthDelivery = monthDelivery;
		this.yearDelivery = yearDelivery;
		// The price is rounded to the column's 6 decimals using banker's rounding: 1.2345675
		// becomes 1.234568 and 1.2345665 becomes 1.234566. A null price throws here.
		this.price = price.setScale(6, RoundingMode.HALF_EVEN);
	}

	@Override
	public boolean equals(Object o) {
		// Equality is left to the inherited contract fields; the deal-specific fields play no part
		// in it.
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	public LocalDate getMaturity() {
		// The maturity is the first day of the delivery month: month 3 of year Y gives 1 March of
		// Y.
		return LocalDate.of(this.getYearDelivery(), this.getMonthDelivery(), 1);
	}

	/**
	 * The no-argument constructor is there for JPA.
	 */
	private FXFutureDeal() {
	}
}
