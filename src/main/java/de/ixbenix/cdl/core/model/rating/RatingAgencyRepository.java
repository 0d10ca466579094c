/*
 * Package-private Spring Data repository for RatingAgency by Integer id.
 */
package de.ixbenix.cdl.core.model.rating;

import org.springframework.data.jpa.repository.JpaRepository;

interface RatingAgencyRepository extends JpaRepository<RatingAgency, Integer> {
}
