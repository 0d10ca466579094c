/*
 * Spring service for stock future deals built on AccountContractService, adding active-deal
 * lookup, a liveness check and market valuation. getCurrentValue asks getCurrentPrice for the
 * latest price on or before noon of the reporting date and multiplies it by the deal's volume.
 * findAllActive turns a date into the repository's delivery-period query.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.future.stockFuture;

import de.ixbenix.cdl.core.model.contract.accountContract.AccountContractService;
import de.ixbenix.cdl.core.model.contract.accountContract.future.fxFuture.result.FutureResultRepository;
import de.ixbenix.cdl.core.model.contract.accountContract.result.ResAccountContractRepository;
import de.ixbenix.cdl.core.model.contract.actual.AccountBalanceRepository;
import de.ixbenix.cdl.core.model.currency.CurrencyRepository;
import de.ixbenix.cdl.core.model.enumeration.ExternalContractType;
import de.ixbenix.cdl.core.model.price.CurrencyPriceRepository;
import de.ixbenix.cdl.core.model.price.StockFuturePrice;
import de.ixbenix.cdl.core.model.price.StockFuturePriceRepository;
import de.ixbenix.cdl.core.model.value.Amount;
import de.ixbenix.cdl.core.model.value.ProcessResult;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import org.springframework.stereotype.Service;

@Service("StockFutureDealService")
public class StockFutureDealService extends AccountContractService<StockFutureDeal,StockFutureDealRepository> {
  private final FutureResultRepository futResRepo;
  private final StockFuturePriceRepository stFutPriceRepo;

  protected StockFutureDealService(StockFutureDealRepository repo,
                                   ResAccountContractRepository resultRepo,
                                   AccountBalanceRepository actualRepo,
                                   CurrencyPriceRepository currPriceRepo,
                                   FutureResultRepository futResRepo,
                                   StockFuturePriceRepository stFutPriceRepo,
                                   CurrencyRepository curRepo) {
    super(repo,resultRepo,actualRepo,currPriceRepo,curRepo);
    this.futResRepo = futResRepo;
    this.stFutPriceRepo = stFutPriceRepo;
  }

  @Override
  public StockFutureDeal getLatestForAccNo(String accNo) {
    return null;
  }

  @Override
  protected ProcessResult<StockFutureDeal> updateFields(StockFutureDeal oldItem, StockFutureDeal newItem) {
    // Nothing is kept from the old item; the new item is returned unchanged as the result.
    return ProcessResult.of(newItem);
  }

  @Override
  public List<StockFutureDeal> findAllActive(LocalDate date) {
    // Using start of day as the stamp means a deal closed later on the date itself is not yet
    // active. Deals delivering in the date's own month still count as active.
    return repo.findAllActive(date.getYear(),date.getMonthValue(),date.atTime(LocalTime.MIN));
  }

  @Override
  public ExternalContractType getContractType() {
    return null;
  }

  @Override
  public boolean isAlive(StockFutureDeal contract, LocalDate repDate) {
    // Both bounds are inclusive, and maturity is day one of the delivery month. A deal is
    // therefore alive on that first day but not on the second, although findAllActive still
    // returns it for the whole month.
    boolean afterClosing = !repDate.isBefore(contract.getClosing().toLocalDate());
    boolean beforeMaturity = !repDate.isAfter(contract.getMaturity());
    return afterClosing && beforeMaturity;
  }

  public Amount getCurrentValue(StockFutureDeal contract, LocalDate repDate) {
    StockFuturePrice currentPrice = getCurrentPrice(contract.getFuture(),repDate);
    // Multiplies volume by the latest price, e.g. 2 contracts × size 10 × price 101 = 2020 in the
    // future's currency. This is the counterpart of the deal's purchase value.
    BigDecimal currentValue = contract.getNbrContracts().multiply(contract.getFuture().getContractSize()).multiply(currentPrice.getPrice());
    return Amount.of(contract.getFuture().getCurrency(),currentValue);
  }

  public StockFuturePrice getCurrentPrice(StockFuture future, LocalDate repDate) {
    // Picks the newest price whose timestamp is at or before noon of the reporting date, so prices
    // later that afternoon are ignored. If none is found it throws IllegalArgumentException naming
    // the ISIN.
    return stFutPriceRepo.findFirstByKey_FutureIdAndKey_DtTmLessThanEqualOrderByKey_DtTmDesc(future.getId(),repDate.atTime(LocalTime.NOON)).orElseThrow(() -> {
      return new IllegalArgumentException("Kein StockFuture Preis für " + future.getIsin() + " gefunden.");
    });
  }
}
