/*
 * Spring Data repository for LoanAgreement with a full listing, a lookup by account number and a
 * date-bound selection of active agreements.
 */
package de.ixbenix.cdl.core.model.contract.loanAgreement;

import de.ixbenix.cdl.core.model.contract.ContractRepository;

import java.time.LocalDate;
import java.util.List;

import org.springframework.data.jpa.repository.Query;

@SuppressWarnings("squid:MaximumInheritanceDepth")
interface LoanAgreementRepository extends ContractRepository<LoanAgreement> {

    @Query("SELECT la FROM LoanAgreement la")
	List<LoanAgreement> getAll();
	
	/**
	 * Liefert den Vertrag mit der hoechsten Id, der mit einer bestimmten Kontonummer verbunden ist.
	 * 
	 * @param accountNumber
	 */
	@Query(value = "SELECT FIRST 1 l.*, ctc.* FROM CTC_LOANAGREEMENTS l, CONTRACTS ctc, I_CREDITFACILITIES cr WHERE cr.loan=l.CONTRACT AND ctc.ID=l.CONTRACT AND cr.ACCNO=?1 ORDER BY cr.loan DESC;", nativeQuery = true)
	LoanAgreement findByAccountNumber(String accountNumber);

	/**
	 * An agreement counts as active on a date when a ResLoan row keyed to its id has result type 9
	 * on that date. DISTINCT collapses agreements that have several such rows, e.g. one per
	 * facility.
	 */
	@Query("SELECT DISTINCT la FROM LoanAgreement la, ResLoan rl WHERE rl.key.loanId=la.id AND rl.key.resultType=9 and rl.key.date=?1")
	List<LoanAgreement> findAllActive(LocalDate date);

}
