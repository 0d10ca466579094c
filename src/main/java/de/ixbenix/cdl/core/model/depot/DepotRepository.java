package de.ixbenix.cdl.core.model.depot;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repository for the {@link Depot} entity.
 */
public interface DepotRepository extends JpaRepository<Depot, String> {

}
