/*
 * Spring Data JPA repository for PoolDimension, keyed by Integer id.
 */
package de.ixbenix.cdl.core.model.lookthrough;

import org.springframework.data.jpa.repository.JpaRepository;

interface PoolDimensionRepository extends JpaRepository<PoolDimension, Integer> {

}
