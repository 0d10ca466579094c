package de.ixbenix.cdl.core.model.counterparty.account;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Spring Data access to depot links. The lookup expects at most one depot per counterparty.
 */
interface DepotCounterpartyRepository extends JpaRepository<DepotCounterparty, String> {

	/**
	 * Returns the depot associated with a counterparty.
	 */
	public DepotCounterparty findByCounterpartyId(Long counterpartyId);
}
