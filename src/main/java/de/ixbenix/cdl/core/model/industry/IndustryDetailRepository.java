package de.ixbenix.cdl.core.model.industry;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repository fuer den Datentransport zu {@link IndustryDetail}
 */
interface IndustryDetailRepository extends JpaRepository<IndustryDetail, Integer>
{
}
