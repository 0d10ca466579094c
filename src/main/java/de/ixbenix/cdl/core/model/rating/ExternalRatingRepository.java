/*
 * Spring Data access to ExternalRating by its composite key.
 */
package de.ixbenix.cdl.core.model.rating;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

interface ExternalRatingRepository extends JpaRepository<ExternalRating, ExternalRatingPK> {

    /**
     * JOIN FETCH loads the scale and agency in this same query, but as inner joins they drop
     * ratings without a scale; newest first.
     */
    @Query("SELECT er FROM ExternalRating er " +
            "JOIN FETCH er.ratingScale rs " +
            "JOIN FETCH rs.ratingAgency ra " +
            "WHERE er.key.counterpartyId = ?1 " +
            "ORDER BY er.key.date DESC ")
    List<ExternalRating> findAllByKey_CounterpartyIdOrderByKey_DateDesc(Long cpId);
}
