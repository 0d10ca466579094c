/*
 * Models one stock future deal as an AccountContract subtype stored in CTC_SGLSTOCKFUTURES, joined
 * to the parent contract row through CTC = ID. It links to a StockFuture and records the number of
 * contracts, the delivery month and year, and the agreed price. From these it derives a maturity
 * date and a purchase value.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.future.stockFuture;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.contract.Contract;
import de.ixbenix.cdl.core.model.contract.accountContract.AccountContract;
import de.ixbenix.cdl.core.model.value.Amount;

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

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Getter
@Entity
@Table(name = "CTC_SGLSTOCKFUTURES")
@PrimaryKeyJoinColumn(name = "CTC", referencedColumnName = "ID")
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class StockFutureDeal extends AccountContract {

  /**
   * Copies the common attributes of an existing Contract into the AccountContract part and
   * attaches the account, then sets the future-specific fields.
   */
  public StockFutureDeal(Contract contract,
                         StockFuture future,
                         BigDecimal nbrContracts,
                         Integer monthDelivery,
                         Integer yearDelivery,
                         BigDecimal price,
                         Account account) {
    super(contract.getId(),
          contract.getName(),
          contract.getProductId(),
          contract.getClosing(),
          contract.getTzClosing(),
          contract.getCloser(),
          contract.getCloserCty(),
          contract.getMasterAgreementId(),
          contract.getValuta(),
          contract.getTzValuta(),
          contract.getUnderlyingYN(),
          contract.getStrukturelementVon(),
          contract.getFolgekontraktZu(),
          contract.getAbYN(),
          contract.getApplicableLawOfCountryId(),
          account);
    this.future = future;
    this.nbrContracts = nbrContracts;
    this.monthDelivery = monthDelivery;
    this.yearDelivery = yearDelivery;
    // Rounds the price to six decimals with HALF_EVEN to match the column scale. For example,
    // 12.3456785 becomes 12.345678 because the kept digit 8 is even. A null price fails here with
    // NullPointerException.
    this.price = price.setScale(6,RoundingMode.HALF_EVEN);
  }

  @NonNull
  @NotNull
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "FUTURE")
  private StockFuture future;

  @NonNull
  @NotNull
  @Column(name = "NBR_CONTRACTS")
  private BigDecimal nbrContracts;

  @NonNull
  @NotNull
  @Column(name = "MONTH_DELIVERY")
  private Integer monthDelivery;

  @NonNull
  @NotNull
  @Column(name = "YEAR_DELIVERY")
  private Integer yearDelivery;

  @NonNull
  @NotNull
  @Column(name = "PRICE", precision = 21, scale = 6)
  private BigDecimal price;

  @Override
  public boolean equals(Object o) {
    return super.equals(o);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  public LocalDate getMaturity() {
    // Maturity is day one of the delivery month, so month 3 gives the first of March of the
    // delivery year. A month outside 1 to 12 throws DateTimeException.
    return LocalDate.of(getYearDelivery(),getMonthDelivery(),1);
  }

  public Amount getPurchaseValue() {
    // Price times number of contracts times contract size, in the future's currency. For example,
    // price 100.5 × 2 contracts × size 10 gives 2010.
    return Amount.of(future.getCurrency(),price.multiply(nbrContracts).multiply(future.getContractSize()));
  }
}
