package de.ixbenix.cdl.core.model.counterparty;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface CounterpartyRepository extends JpaRepository<Counterparty, Long> {

	/**
	 * Used to assign new ids, because the id is not generated automatically.
	 */
	@Query("SELECT max(c.id) FROM Counterparty c")
	Long getMaxId();

	List<Counterparty> findAllByName(String name);

	List<Counterparty> findAllByNameContains(String name);

}
