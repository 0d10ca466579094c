/*
 * Maps a stock future's static terms to E_SGLSTOCKFUTURES: ISIN, name, lazily loaded currency,
 * exchange and underlying security, contract size, tick data and delivery settings.
 * StockFutureDeal points to one of these rows. Its purchase value, and the service's current
 * value, use the contract size and currency held here.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.future.stockFuture;

import de.ixbenix.cdl.core.model.counterparty.exchange.Exchange;
import de.ixbenix.cdl.core.model.currency.Currency;
import de.ixbenix.cdl.core.model.enumeration.BDC;
import de.ixbenix.cdl.core.model.security.Security;

import java.math.BigDecimal;
import java.util.Objects;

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
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Getter
@Entity
@Table(name = "E_SGLSTOCKFUTURES")
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PROTECTED)
public class StockFuture {
  @Id
  @Column(name = "ID")
  private Long id;

  /**
   * Bean validation accepts only ISINs of exactly twelve characters.
   */
  @Size(min=12, max=12)
  @NonNull
  @NotNull
  @Column(name = "ISIN")
  private String isin;

  @NonNull
  @NotNull
  @Column(name = "NAME")
  private String name;

  @NonNull
  @NotNull
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "CURRENCY")
  private Currency currency;

  @NonNull
  @NotNull
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "BOERSE")
  private Exchange exchange;

  /**
   * This is the per-contract multiplier that the deal and the service multiply with price and
   * number of contracts.
   */
  @NonNull
  @NotNull
  @Column(name = "CONTRACTSIZE", precision = 21, scale = 2)
  private BigDecimal contractSize;

  @NonNull
  @NotNull
  @Column(name = "TICKSIZE", precision = 21, scale = 6)
  private BigDecimal tickSize;

  @NonNull
  @NotNull
  @Column(name = "TICKVALUE", precision = 21, scale = 2)
  private BigDecimal tickValue;

  @NonNull
  @NotNull
  @Size(min=1, max=1)
  @Column(name = "PHYSICAL_DELVIERY_YN")
  private String physicalDelivieryYN;

  @NonNull
  @NotNull
  @Column(name = "LIEFERTAG_BDC")
  private BDC delivieryBDC;

  @NonNull
  @NotNull
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "UNDERLYING")
  private Security underlying;

  /**
   * Identity rests on the database id only. Two instances with the same id are equal whatever
   * their other fields, and two with null ids are equal as well.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StockFuture)) return false;
    StockFuture stockFuture = (StockFuture) o;
    return Objects.equals(id, stockFuture.id);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id);
  }
}
