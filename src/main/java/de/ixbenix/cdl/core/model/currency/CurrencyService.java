/*
 * Spring service that receives CurrencyRepository by constructor injection, then looks up
 * currencies by ISO code and lists all of them.
 */
package de.ixbenix.cdl.core.model.currency;

import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Service;

/**
 * Provides services for handling currencies.
 */
@Service
public class CurrencyService {

    private CurrencyRepository repository;

    public CurrencyService(final CurrencyRepository repository) {
        this.repository = repository;
    }

    /**
     * The ISO code is the primary key; an unknown code yields an empty Optional.
     */
    public Optional<Currency> getById(final String iso) {
        return this.repository.findById(iso);
    }

    public List<Currency> findAll() {
        return this.repository.findAll();
    }
}
