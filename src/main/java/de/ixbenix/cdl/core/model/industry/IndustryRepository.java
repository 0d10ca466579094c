package de.ixbenix.cdl.core.model.industry;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repository fuer den Datentransport zu {@link Industry}
 */
interface IndustryRepository extends JpaRepository<Industry, Integer>
{
}
