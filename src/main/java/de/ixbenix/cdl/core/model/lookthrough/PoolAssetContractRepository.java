/*
 * Spring Data JPA repository for PoolAssetContract, keyed by PoolAssetContractPK.
 */
package de.ixbenix.cdl.core.model.lookthrough;

import org.springframework.data.jpa.repository.JpaRepository;

interface PoolAssetContractRepository extends JpaRepository<PoolAssetContract, PoolAssetContractPK> {
}
