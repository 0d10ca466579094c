/*
 * Spring Data lookups of RES_LOANS rows by loan and facility, by exact key, or by date.
 */
package de.ixbenix.cdl.core.model.contract.loanAgreement.result;

import de.ixbenix.cdl.core.model.enumeration.ResultType;

import java.time.LocalDate;
import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface ResLoanRepository extends JpaRepository<ResLoan, ResLoanPK> {
	
	/**
	 * Of the matching rows dated on or after date, returns the one with the latest date, or null
	 * if none match.
	 */
	ResLoan findFirstByKey_LoanIdAndKey_FacilityIdAndKey_DateGreaterThanEqualAndKey_ResultTypeOrderByKey_DateDesc(Long loanId, Long facilityId, LocalDate date, ResultType resultType);
	
	List<ResLoan> findAllByKey_LoanIdAndKey_FacilityId(Long loanId, Long facilityId);
	
	Optional<ResLoan> findByKey_LoanIdAndKey_FacilityIdAndKey_DateAndKey_ResultType(Long loanId, Long facilityId, LocalDate date, ResultType resultType);
	
	/**
	 * For each facility of loan ?1, the subquery finds its latest date not after ?2 and the join
	 * returns every row on that date, all result types included; a facility whose rows all lie
	 * after ?2 contributes none.
	 */
	@Query(value="select rl.* from RES_LOANS rl "
			+ "join (select rl1.LOAN, rl1.FACILITY, max(rl1.datum) datum" 
			+ "        from RES_LOANS rl1"
			+ "        where rl1.datum <= ?2  " 
			+ "\t\t    and rl1.LOAN = ?1"
			+ "        group by rl1.LOAN, rl1.FACILITY) as rl_max"
			+ " on rl.LOAN = rl_max.LOAN"
			+ "    and rl.FACILITY = rl_max.FACILITY"
			+ " where rl.LOAN = ?1"
			+ "    and rl.DATUM = rl_max.datum"
			,nativeQuery=true)
	List<ResLoan> findLastOfContract(Long loanId, LocalDate date);

}
