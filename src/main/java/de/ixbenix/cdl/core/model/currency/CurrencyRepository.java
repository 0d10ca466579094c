package de.ixbenix.cdl.core.model.currency;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repository for the {@link Currency} entitiy.
 */
public interface CurrencyRepository extends JpaRepository<Currency, String> {

}
