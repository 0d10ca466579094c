/*
 * Adapts the generic account-contract service to FX futures deals. Active deals come from a JPQL
 * query on the delivery year and month. isAlive checks the same kind of window using the deal's
 * maturity date. Several overrides return null or the unchanged input instead of doing any work.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.future.fxFuture;

import de.ixbenix.cdl.core.model.contract.accountContract.AccountContractService;
import de.ixbenix.cdl.core.model.contract.accountContract.future.fxFuture.result.FutureResultRepository;
import de.ixbenix.cdl.core.model.contract.accountContract.result.ResAccountContractRepository;
import de.ixbenix.cdl.core.model.contract.actual.AccountBalanceRepository;
import de.ixbenix.cdl.core.model.currency.CurrencyRepository;
import de.ixbenix.cdl.core.model.enumeration.ExternalContractType;
import de.ixbenix.cdl.core.model.price.CurrencyPriceRepository;
import de.ixbenix.cdl.core.model.value.ProcessResult;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * service für fx futures
 */
@Service("FXFutureDealService")
public class FXFutureDealService extends AccountContractService<FXFutureDeal, FXFutureDealRepository> {
    private final FutureResultRepository futResRepo;

    protected FXFutureDealService(
            FXFutureDealRepository repo,
            ResAccountContractRepository resultRepo,
            AccountBalanceRepository actualRepo,
            CurrencyPriceRepository currPriceRepo,
            FutureResultRepository futResRepo,
            CurrencyRepository curRepo)
    {
        super(repo, resultRepo, actualRepo, currPriceRepo, curRepo);
        this.futResRepo = futResRepo;
    }

    @Override
    public FXFutureDeal getLatestForAccNo(String accNo) {
        // Returns null for every account number without querying anything.
        return null;
    }

    @Override
    protected ProcessResult<FXFutureDeal> updateFields(FXFutureDeal oldItem, FXFutureDeal newItem)
    {
      // Returns newItem as it is: nothing is copied into oldItem and no messages are added.
      return ProcessResult.of(newItem);
    }

    @Override
    public List<FXFutureDeal> findAllActive(LocalDate date)
    {
        // Closing is compared with the start of the given day, so a deal closed later that same
        // day is left out. isAlive, by contrast, compares only the date part of closing and would
        // count it.
        return repo.findAllActive(date.getYear(), date.getMonthValue(), date.atTime(LocalTime.MIN));
    }

    @Override
    public ExternalContractType getContractType() {
        // Returns null, so callers get no external contract type for these deals.
        return null;
    }

    @Override
    public boolean isAlive(FXFutureDeal contract, LocalDate repDate) {
       // Both bounds are inclusive. With delivery in month 3, the maturity is day 1 of March, so
       // the deal is alive on that day but not on March 2, even though findAllActive still
       // includes it for the whole month.
       boolean afterClosing = !repDate.isBefore(contract.getClosing().toLocalDate());
       boolean beforeMaturity = !repDate.isAfter(contract.getMaturity());
       return afterClosing && beforeMaturity;
    }
}
