/*
 * Spring Data repository for RatingScale entities keyed by Integer id.
 */
package de.ixbenix.cdl.core.model.rating;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

interface RatingScaleRepository extends JpaRepository<RatingScale, Integer> {

	/**
	 * The list holds at most the highest-id row, or is empty without rows.
	 */
	List<RatingScale> findFirstByOrderByIdDesc();
}
