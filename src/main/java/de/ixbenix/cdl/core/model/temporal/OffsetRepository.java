/*
 * Spring Data repository for Offset rows, adding a lookup on all four content fields.
 */
package de.ixbenix.cdl.core.model.temporal;

import de.ixbenix.cdl.core.model.enumeration.BDC;
import de.ixbenix.cdl.core.model.enumeration.FrequencyUnit;

import org.springframework.data.jpa.repository.JpaRepository;

interface OffsetRepository extends JpaRepository<Offset, Long> {

	/**
	 * Returns the first row matching all four values, or null when none matches.
	 */
	Offset findFirstByOffsetValueAndOffsetUnitAndDayTypeAndBdc(final Integer offsetValue, final FrequencyUnit offsetUnit,
			                                                              final String dayType, final BDC bdc);
}
