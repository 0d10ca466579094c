package de.ixbenix.cdl.core.model.country;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repository for the {@link Country} entity.
 */
interface CountryRepository extends JpaRepository<Country, Long> {

}
