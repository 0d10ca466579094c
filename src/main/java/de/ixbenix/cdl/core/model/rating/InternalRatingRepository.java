/*
 * Spring Data access to InternalRating rows by their composite key.
 */
package de.ixbenix.cdl.core.model.rating;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

interface InternalRatingRepository extends JpaRepository<InternalRating, InternalRatingPK> {

    /**
     * Derived query that returns a counterparty's internal ratings, newest first.
     */
    List<InternalRating> findAllByKey_CounterpartyIdOrderByKey_DateDesc(Long cpId);
}
