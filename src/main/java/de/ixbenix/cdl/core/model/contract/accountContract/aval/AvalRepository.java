package de.ixbenix.cdl.core.model.contract.accountContract.aval;

import de.ixbenix.cdl.core.model.contract.ContractRepository;

import java.time.LocalDate;
import java.util.List;

import org.springframework.data.jpa.repository.Query;

interface AvalRepository extends ContractRepository<Aval> {

	/**
	 * This gives the aval with the latest maturity date on the account, or null if there is none.
	 */
	public Aval findFirstByAccount_AccountNumberOrderByMaturityDateDesc(String accountNumber);

	/**
	 * A closing dated on or before date excludes an aval. Avals with no closing, or closed
	 * only after date, are returned.
	 */
	@Query(value = "SELECT a FROM Aval a LEFT JOIN ClosedAval b ON a.id = b.avalId AND b.dateClosed <=?1 WHERE b.avalId IS NULL ")
	public List<Aval> findAllActive(LocalDate date);

}
