/*
 * Spring Data repository for SimplePeriod by Long id, with lookup by both endpoints.
 */
package de.ixbenix.cdl.core.model.temporal;

import org.springframework.data.jpa.repository.JpaRepository;

interface SimplePeriodRepository extends JpaRepository<SimplePeriod, Long> {
	SimplePeriod findFirstByFromAndTillOrderByIdAsc(PointInTime from, PointInTime till);
}
