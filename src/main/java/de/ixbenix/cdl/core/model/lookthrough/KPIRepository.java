/*
 * Spring Data JPA repository for KPI, keyed by Integer id.
 */
package de.ixbenix.cdl.core.model.lookthrough;

import org.springframework.data.jpa.repository.JpaRepository;

interface KPIRepository extends JpaRepository<KPI, Integer> {

}
