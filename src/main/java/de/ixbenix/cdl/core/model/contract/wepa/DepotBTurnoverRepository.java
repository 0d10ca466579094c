/*
 * Spring Data repository giving CRUD access to DepotBTurnover by Long id.
 */
package de.ixbenix.cdl.core.model.contract.wepa;

import org.springframework.data.jpa.repository.JpaRepository;

interface DepotBTurnoverRepository extends JpaRepository<DepotBTurnover, Long> {
}
