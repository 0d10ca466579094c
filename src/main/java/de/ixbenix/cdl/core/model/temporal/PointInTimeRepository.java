/*
 * Spring Data repository for PointInTime rows with a lookup on date, event and marker.
 */
package de.ixbenix.cdl.core.model.temporal;

import java.time.LocalDate;

import org.springframework.data.jpa.repository.JpaRepository;

interface PointInTimeRepository extends JpaRepository<PointInTime, Long> {

	/**
	 * Returns the first matching row, or null when none matches.
	 */
	PointInTime findFirstByPointDateAndEventIdAndMinMax(final LocalDate pointDate, final Integer eventId,
			                                                   final String minMax);
}
