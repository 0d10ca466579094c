/*
 * Spring Data repository for Period rows with a content lookup.
 */
package de.ixbenix.cdl.core.model.temporal;

import de.ixbenix.cdl.core.model.enumeration.BDC;
import de.ixbenix.cdl.core.model.enumeration.FrequencyUnit;

import org.springframework.data.jpa.repository.JpaRepository;

interface PeriodRepository extends JpaRepository<Period, Long> {

	/**
	 * Returns null when no row matches, and Spring Data throws when more than one does.
	 */
	Period findByFrqValueAndFrqUnitAndBdc(final Integer frqValue, final FrequencyUnit frqUnit, final BDC bdc);

}
