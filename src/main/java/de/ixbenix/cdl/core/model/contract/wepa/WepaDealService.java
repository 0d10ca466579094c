/*
 * Spring service named WepaDealService that adapts ContractService to WePa deals, answering its
 * hooks with fixed values and delegating queries to WepaDealRepository. Its own addition,
 * writeActual, builds an ActWePa balance row from a deal's depot number, ISIN, date, balance type
 * and notional, then saves it, reusing an existing row with the same key.
 */
package de.ixbenix.cdl.core.model.contract.wepa;

import de.ixbenix.cdl.core.model.contract.ContractService;
import de.ixbenix.cdl.core.model.contract.wepa.actual.ActWePa;
import de.ixbenix.cdl.core.model.contract.wepa.actual.ActWePaRepository;
import de.ixbenix.cdl.core.model.contract.wepa.result.ResWepaRepository;
import de.ixbenix.cdl.core.model.currency.CurrencyRepository;
import de.ixbenix.cdl.core.model.enumeration.ExternalContractType;
import de.ixbenix.cdl.core.model.enumeration.SecurityBalanceType;
import de.ixbenix.cdl.core.model.enumeration.SourceSystem;
import de.ixbenix.cdl.core.model.external.ExternalSourceContract;
import de.ixbenix.cdl.core.model.price.CurrencyPriceRepository;
import de.ixbenix.cdl.core.model.value.ProcessResult;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import org.springframework.stereotype.Service;

@Service("WepaDealService")
public class WepaDealService extends ContractService<WepaDeal, WepaDealRepository> {

    private final ResWepaRepository resRepo;
    private final ActWePaRepository actRepo;

    /**
     * Three dependencies go to the base class; the result and actual repositories are kept here.
     */
    protected WepaDealService(WepaDealRepository repo, ResWepaRepository resRepo, ActWePaRepository actRepo,
                              CurrencyPriceRepository currPriceRepo, CurrencyRepository curRepo) {
        super(repo, currPriceRepo, curRepo);
        this.resRepo = resRepo;
        this.actRepo = actRepo;
    }

    @Override
    protected ProcessResult<WepaDeal> updateFields(WepaDeal oldItem, WepaDeal newItem) {
        // The stored deal is returned unchanged: no field of newItem is copied over.
        return ProcessResult.of(oldItem);
    }

    @Override
    public List<WepaDeal> findAllActive(LocalDate date) {
        return repo.findAllActive(date);
    }

    @Override
    public boolean isLTAsset(WepaDeal contract) {
        // WePa contracts are neither assets nor liabilities
        return false;
    }

    /**
     * Creates WePa actual row from this WepaDeal.
     * If the row already exists, its balance notional is replaced.
     */
    public ActWePa writeActual(@NotNull WepaDeal contract, @NotNull LocalDate repDate,
                               @NotNull SecurityBalanceType balanceType, @NotNull BigDecimal notional) {
        // The fixed "N" argument reaches only new rows: an existing row keeps its stored value,
        // since only the balance notional is copied onto it.
        ActWePa actWepa = new ActWePa(contract.getDepotNr(), repDate, contract.getIsin(), balanceType, notional, "N");
        Optional<ActWePa> optResult = actRepo.findById(actWepa.toPk());
        if(optResult.isPresent()) {
            // Updating the loaded row instead of saving the new object leaves its other columns as
            // stored; save then returns that row.
            optResult.get().setBalanceNotional(actWepa.getBalanceNotional());
            actWepa = optResult.get();
        }
        return actRepo.save(actWepa);
    }

    @Override
    protected ProcessResult<ExternalSourceContract> writeExternalEntries(
            WepaDeal entity, SourceSystem sourceSystem, String externalContractId) {
        return super.writeExternalEntries(entity, sourceSystem, externalContractId);
    }

    /** WePa deals have no external contract type of their own, so a dummy value is returned. */
    @Override
    public ExternalContractType getContractType() {
        return ExternalContractType.NO_ENTRY;
    }

    /** WePa deals are always alive. */
    @Override
    public boolean isAlive(WepaDeal contract, LocalDate repDate) {
        // repDate is ignored, so a deal counts as alive even on a date for which findAllActive
        // would leave it out.
        return true;
    }
}
