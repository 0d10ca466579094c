/*
 * Spring service that reads LegalForm entities through the repository passed to its constructor;
 * getById returns an empty Optional when no row has that id.
 */
package de.ixbenix.cdl.core.model.legalform;

import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class LegalFormService {
    private LegalFormRepository repository;

    public LegalFormService(LegalFormRepository repository) {
        this.repository = repository;
    }

    public Optional<LegalForm> getById(Long id) {
        return repository.findById(id);
    }

    public List<LegalForm> findAll() {
        return repository.findAll();
    }
}
