/*
 * Spring service that receives the package-private CountryRepository by constructor injection and
 * passes id lookups and full listings straight to it.
 */
package de.ixbenix.cdl.core.model.country;

import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Service;

/**
 * Provides services for handling countries.
 */
@Service
public class CountryService {

    private CountryRepository repository;

    public CountryService(final CountryRepository repository) {
        this.repository = repository;
    }

    /**
     * Yields an empty Optional when no row has this id.
     */
    public Optional<Country> getById(final Long id) {
        return this.repository.findById(id);
    }

    public List<Country> findAll() {
        return this.repository.findAll();
    }
}
