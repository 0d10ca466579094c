/*
 * Spring Data JPA repository for PoolDimensionSpecification, keyed by Integer id.
 */
package de.ixbenix.cdl.core.model.lookthrough;

import org.springframework.data.jpa.repository.JpaRepository;

interface PoolDimensionSpecificationRepository extends JpaRepository<PoolDimensionSpecification, Integer> {

}
