/*
 * Spring Data derives both queries from the method names and returns an empty list when nothing
 * matches.
 */
package de.ixbenix.cdl.core.model.counterparty.account;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

interface AccountCounterpartyRepository extends JpaRepository<AccountCounterparty, AccountCounterpartyPK> {

	/**
	 * Every counterparty linked to one account number.
	 */
	public List<AccountCounterparty> findAllByAccountNumber(String accountNumber);

	public List<AccountCounterparty> findAllByCounterpartyId(Long counterpartyId);
}
