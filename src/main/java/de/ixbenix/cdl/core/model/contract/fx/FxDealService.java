package de.ixbenix.cdl.core.model.contract.fx;

import de.ixbenix.cdl.core.model.contract.ContractService;
import de.ixbenix.cdl.core.model.currency.CurrencyRepository;
import de.ixbenix.cdl.core.model.enumeration.ExternalContractType;
import de.ixbenix.cdl.core.model.price.CurrencyPriceRepository;
import de.ixbenix.cdl.core.model.value.ProcessResult;

import java.time.LocalDate;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Spring service that plugs FXDeal into ContractService. Updates keep the stored deal unchanged,
 * the external contract type is NO_ENTRY, every deal counts as alive on any date, and active deals
 * come straight from the repository query.
 */
@Service("FxDealService")
public class FxDealService extends ContractService<FXDeal, FXDealRepository> {
    protected FxDealService(FXDealRepository repo, CurrencyPriceRepository currPriceRepo, CurrencyRepository curRepo) {
        super(repo, currPriceRepo, curRepo);
    }

    @Override
    protected ProcessResult<FXDeal> updateFields(FXDeal oldItem, FXDeal newItem) {
        // Returns the old item as it is, without a message; no field of newItem is applied.
        return ProcessResult.of(oldItem);
    }

    @Override
    public List<FXDeal> findAllActive(LocalDate date) {
        return repo.findAllActive(date);
    }

    @Override
    public ExternalContractType getContractType() {
        return ExternalContractType.NO_ENTRY;
    }

    @Override
    public boolean isAlive(FXDeal contract, LocalDate repDate) {
        return true;
    }
}
