/*
 * Spring Data CRUD access to Exchange entities keyed by their Long id, with no custom queries.
 */
package de.ixbenix.cdl.core.model.counterparty.exchange;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ExchangeRepository extends JpaRepository<Exchange, Long> {
}
