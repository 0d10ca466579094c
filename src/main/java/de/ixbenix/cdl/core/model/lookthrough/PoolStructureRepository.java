/*
 * Spring Data JPA repository for PoolStructure, keyed by its Integer id.
 */
package de.ixbenix.cdl.core.model.lookthrough;

import org.springframework.data.jpa.repository.JpaRepository;

interface PoolStructureRepository extends JpaRepository<PoolStructure, Integer> {

}
