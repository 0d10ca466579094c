/*
 * Spring Data CRUD access to PoolStrcInfo rows, keyed by PoolStrcInfoPK.
 */
package de.ixbenix.cdl.core.model.lookthrough.actual;

import org.springframework.data.jpa.repository.JpaRepository;

interface PoolStrcInfoRepository extends JpaRepository<PoolStrcInfo, PoolStrcInfoPK> {
}
