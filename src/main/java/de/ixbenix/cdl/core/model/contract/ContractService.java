/*
 * Abstract service for one contract subtype, built on that subtype's repository and on the
 * currency and currency price repositories. Subclasses supply field updates, active-contract
 * lookup, the contract type and the isAlive rule. The shared methods call the repository queries
 * directly, for example to check for a pool asset or an EWB row on a reporting date.
 * getContractsAlive4MasterAgreement combines a repository query with the subclass's isAlive.
 */
package de.ixbenix.cdl.core.model.contract;

import de.ixbenix.cdl.core.model.contract.result.ResEWB;
import de.ixbenix.cdl.core.model.currency.Currency;
import de.ixbenix.cdl.core.model.currency.CurrencyRepository;
import de.ixbenix.cdl.core.model.enumeration.ExternalContractType;
import de.ixbenix.cdl.core.model.enumeration.MarketDataSource;
import de.ixbenix.cdl.core.model.enumeration.SourceSystem;
import de.ixbenix.cdl.core.model.external.ExternalSourceContract;
import de.ixbenix.cdl.core.model.price.CurrencyPrice;
import de.ixbenix.cdl.core.model.price.CurrencyPricePK;
import de.ixbenix.cdl.core.model.price.CurrencyPriceRepository;
import de.ixbenix.cdl.core.model.value.ProcessResult;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;

public abstract class ContractService<T extends Contract, R extends ContractRepository<T>> {

    protected R repo;

    protected CurrencyPriceRepository currPriceRepo;

    private CurrencyRepository currRepo;

    protected ContractService(R repo, CurrencyPriceRepository currPriceRepo, CurrencyRepository currRepo) {
        this.repo = repo;
        this.currPriceRepo = currPriceRepo;
        this.currRepo = currRepo;
    }

    public Optional<T> getContract(final Long id) {
        return repo.findById(id);
    }

    protected ProcessResult<ExternalSourceContract> writeExternalEntries(T pc, SourceSystem system, String extId) {
        return null;
    }

    public boolean isLTAsset(T contract) {
        return repo.findInLTAsset(contract.getId()).isPresent();
    }

    /**
     * True when at least one EWB row exists for this contract on exactly repDate.
     */
    public boolean isAusfall(T contract, LocalDate repDate) {
        return repo.findForEWB(contract.getId(), repDate).stream().findFirst().isPresent();
    }

    public ResEWB getCurrentEWB(T contract, LocalDate repDate) {
        return repo.findEWB(contract.getId(), repDate);
    }

    public CurrencyPrice getCurrPrice(Currency currency, LocalDate repDate) {
        final LocalDate searchDate;
        // Weekend dates fall back to the previous Friday: a Saturday goes back one day and a
        // Sunday goes back two, and weekdays stay unchanged.
        if (repDate.getDayOfWeek().equals(DayOfWeek.SATURDAY)) {
            searchDate = repDate.minusDays(1);
        } else if (repDate.getDayOfWeek().equals(DayOfWeek.SUNDAY)) {
            searchDate = repDate.minusDays(2);
        } else {
            searchDate = repDate;
        }
        // Prices are keyed by ISO code, Bloomberg as source and a noon timestamp, so only a price
        // stored at exactly 12:00 of searchDate matches.
        CurrencyPricePK pk = CurrencyPricePK.of(currency.getIso(), MarketDataSource.BLOOMBERG, searchDate.atTime(LocalTime.NOON));
        // The message shows the requested repDate, not the Friday that was actually searched.
        return currPriceRepo.findById(pk).orElseThrow(() -> new IllegalArgumentException("Kein Preis für " + currency.getIso() + " am " + repDate + " gefunden"));
    }

    protected abstract ProcessResult<T> updateFields(T oldContract, T newContract);

    @Transactional(readOnly = true, isolation = Isolation.SERIALIZABLE)
    public abstract List<T> findAllActive(LocalDate repDate);

    public abstract ExternalContractType getContractType();

    public Currency getCurrency(String iso) {
        // An unknown ISO code throws IllegalArgumentException instead of returning an empty value.
        return currRepo.findById(iso).orElseThrow(() -> new IllegalArgumentException("Währung " + iso + " nicht bekannt"));
    }

    @Transactional(readOnly = true, isolation = Isolation.SERIALIZABLE)
    public List<T> getContractsAlive4MasterAgreement(MasterAgreement rv, LocalDate repDate) {
        // Every contract of the master agreement is loaded first and then filtered in memory with
        // the subclass's isAlive, so this cost grows with the number of linked contracts.
        List<T> allByMasterAgreement = repo.findAllByMasterAgreementId(rv.getId());
        return allByMasterAgreement
                .stream()
                .filter((T contract) -> isAlive(contract, repDate))
                .collect(Collectors.toList());
    }

    public abstract boolean isAlive(T contract, final LocalDate repDate);
}
