/*
 * Spring Data repository for CFacTilgung rows, keyed by CFacTilgungPK.
 */
package de.ixbenix.cdl.core.model.contract.loanAgreement.facility.actual;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CFacTilgungRepository extends JpaRepository<CFacTilgung, CFacTilgungPK> {
	
	/**
	 * Returns rows of every account, date and correction timestamp for the facility.
	 */
	List<CFacTilgung> findAllByFacilityId(Long facilityId);

}
