/*
 * Spring Data JPA access to LegalForm rows, including one country's forms sorted by name.
 */
package de.ixbenix.cdl.core.model.legalform;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

interface LegalFormRepository extends JpaRepository<LegalForm, Long> {
    List<LegalForm> findByCountryIdOrderByNameAsc(Long countryId);
}
