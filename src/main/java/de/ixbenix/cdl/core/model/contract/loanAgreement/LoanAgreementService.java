/*
 * Spring service that binds LoanAgreement to ContractService and also manages book values
 * (ResLoan) through a second repository. save assigns the next id under a serializable transaction
 * and validates before persisting. update requires an existing id and then validates; both roll
 * back on any Throwable. Book value reads first resolve the loan through the inherited getContract
 * and return empty results when it is absent. saveBookValue overwrites the amount of an existing
 * row with the same key, or inserts the given row.
 */
package de.ixbenix.cdl.core.model.contract.loanAgreement;

import de.ixbenix.cdl.core.model.contract.ContractService;
import de.ixbenix.cdl.core.model.contract.loanAgreement.result.ResLoan;
import de.ixbenix.cdl.core.model.contract.loanAgreement.result.ResLoanRepository;
import de.ixbenix.cdl.core.model.currency.CurrencyRepository;
import de.ixbenix.cdl.core.model.enumeration.ExternalContractType;
import de.ixbenix.cdl.core.model.enumeration.MessageLevel;
import de.ixbenix.cdl.core.model.enumeration.ResultType;
import de.ixbenix.cdl.core.model.price.CurrencyPriceRepository;
import de.ixbenix.cdl.core.model.value.ProcessResult;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;

@Service("loanAgreementService")
public class LoanAgreementService extends ContractService<LoanAgreement, LoanAgreementRepository> {
    private static final Logger log = LoggerFactory.getLogger(LoanAgreementService.class);
    
    private final ResLoanRepository resRepo;
    
        protected LoanAgreementService(LoanAgreementRepository repo,
                                       ResLoanRepository resRepo,
                                       CurrencyPriceRepository currPriceRepo,
                                       CurrencyRepository curRepo) {
            super(repo, currPriceRepo, curRepo);
            this.resRepo = resRepo;
        }

    @Override
    protected ProcessResult<LoanAgreement> updateFields(LoanAgreement oldItem, LoanAgreement newItem) {
        // Returns the stored item with an OKAY "Nothing changed" message, so none of newItem's
        // values reach the database through this path.
        return ProcessResult.of(oldItem, "Nothing changed", MessageLevel.OKAY);
    }

    @Override
    public ExternalContractType getContractType() {
        return ExternalContractType.KREDITVERTRAG;
    }

    /**
    * Fuegt einen neuen LoanAgreement in Datenbank.
    * 
    * @param loan
    */
    @Transactional(rollbackFor = Throwable.class, isolation = Isolation.SERIALIZABLE)
    public LoanAgreement save(LoanAgreement loan) {
        if (loan.getId() != null) {
            // Ids are assigned only by this method, so a preset id is rejected before any query
            // runs.
            throw new IllegalArgumentException("Loan Id has to be null");
        }

        // The new id is one above the current maximum, e.g. a maximum of 41 gives 42. The save is
        // serializable: of two concurrent saves, one fails and rolls back rather than overwrite.
        final Long maxId = repo.getMaxId();
        loan.setId((maxId == null ? 0L : maxId) + 1);

        // Validation runs after the id is set, so its messages carry the new id, e.g. 42. A
        // failure rolls back the transaction and nothing is stored.
        loan.validate();
        return repo.save(loan);
    }

    @Transactional(rollbackFor = Throwable.class)
    public LoanAgreement update(LoanAgreement loan) {
        // Only an agreement already in the database can be updated; it is validated before the
        // save replaces it.
        if (repo.existsById(loan.getId())) {
            loan.validate();
            return repo.save(loan);
        }

        // Callers must use save for new agreements; this path never inserts.
        throw new NoSuchElementException("No loan with id: " + loan.getId() + " found, save first. Failed to update!");
    }

    public List<LoanAgreement> findAll() {
        return repo.findAll();
    }

    @Override
    public List<LoanAgreement> findAllActive(LocalDate date) {
        return repo.findAllActive(date);
    }

    @Override
    public boolean isAlive(LoanAgreement contract, LocalDate repDate) {
        throw new UnsupportedOperationException("IsAlive not implemented for LoanAgreements in LoanAgreementService");
    }

    public ResLoan saveBookValue(ResLoan resLoan) {
        // Looks up the book value by its composite key of loan, facility, date and result type.
        final Optional<ResLoan> byId = resRepo.findById(resLoan.getKey());
        ResLoan existing;
        if (byId.isPresent()) {
            existing = byId.get();
            existing.setKey(resLoan.getKey());
            // Only the overwrite path stamps a correction time; new rows are saved exactly as
            // passed.
            existing.setCorrected(LocalDateTime.now());
            existing.setAmount(resLoan.getAmount());
        } else {
            // No row has this key yet, so the given object is inserted as a new book value.
            existing = resLoan;
        }

        return resRepo.save(existing);
    }


    /**
     * Return all book values of a credit facility from a loan.
     *
     * @param id       loan id
     * @param cFacId   credit facility id
     */
    @NotNull
    public List<ResLoan> getAllBookValues(Long id, Long cFacId) {
        final Optional<LoanAgreement> contract = getContract(id);
        if (contract.isPresent()) {
            // Queries by the id of the loaded agreement, so an unknown loan id never reaches the
            // book value query.
            return resRepo.findAllByKey_LoanIdAndKey_FacilityId(contract.get().getId(), cFacId);
        }
        // Returns a new empty list for an unknown loan, so callers never receive null.
        return new ArrayList<>();
    }

    /**
     * Liefert ein {@link ResLoan} an einem bestimmten Datum anhand seines Loan Key und den ResultType.
     *
     * @param id       loan id
     * @param cFacId   credit facility id
     * @param date
     * @param type
     */
    @NotNull
    public Optional<ResLoan> getBookValueByDate(Long id, Long cFacId, LocalDate date, ResultType type) {
        final Optional<LoanAgreement> contract = getContract(id);
        if (contract.isPresent())
           return resRepo.findByKey_LoanIdAndKey_FacilityIdAndKey_DateAndKey_ResultType(contract.get().getId(), cFacId, date, type);

        // An unknown loan id gives an empty Optional, just as a missing book value does.
        return Optional.empty();
    }

    public void deleteBookValue(ResLoan resLoan) {
        // Deletes the row directly, without resolving its loan first as the read methods do.
        resRepo.delete(resLoan);
    }
	
}
