/*
 * Spring Data access to master ratings by Integer id.
 */
package de.ixbenix.cdl.core.model.rating;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

interface MasterRatingInternalRepository extends JpaRepository<MasterRatingInternal, Integer> {

    List<MasterRatingInternal> findByOrderBySymbolAsc();

    /**
     * Holds at most one element, the highest-id row, and is empty when the table is empty.
     */
    List<MasterRatingInternal> findFirstByOrderByIdDesc();
}
