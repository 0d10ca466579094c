/*
 * Spring Data repository for FXDeal that adds findAllActive to the operations inherited from
 * ContractRepository.
 */
package de.ixbenix.cdl.core.model.contract.fx;

import de.ixbenix.cdl.core.model.contract.ContractRepository;

import java.time.LocalDate;
import java.util.List;

import org.springframework.data.jpa.repository.Query;

/**
 * interface FXDealRepository: Repository for FX deals
 */
@SuppressWarnings("squid:MaximumInheritanceDepth")
interface FXDealRepository extends ContractRepository<FXDeal> {

	/**
	 * The JPQL has no condition on the date argument, so it selects every FXDeal.
	 */
	@Query("SELECT fx FROM FXDeal fx")
    List<FXDeal> findAllActive(LocalDate date);

}
