/*
 * Checks that the legal form service finds a saved legal form by its generated id, returns empty
 * for an unknown id, and lists it among all forms. It also checks that the repository's lookup by
 * country id returns it.
 */
package de.ixbenix.cdl.core.model.legalform;

import static org.assertj.core.api.Assertions.assertThat;

import de.ixbenix.cdl.core.model.enumeration.LegalFormType;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class LegalFormServiceTest {

    @Autowired
    private LegalFormService service;
    @Autowired
    private LegalFormRepository repo;

    @Test
    void byIdAndAll() {
        // A null id lets the database assign one, so the lookups below use the id from the
        // returned instance.
        LegalForm gmbh = repo.save(new LegalForm(null, "Gesellschaft mit beschränkter Haftung", "GmbH",
                LegalFormType.JURISTISCH, 3L, 3L));

        assertThat(service.getById(gmbh.getId())).get().extracting(LegalForm::getAbbreviation).isEqualTo("GmbH");
        // An id with no row yields an empty Optional, not an exception.
        assertThat(service.getById(-1L)).isEmpty();
        assertThat(service.findAll()).contains(gmbh);
        // containsExactly means the test expects no other legal form stored for country id 3.
        assertThat(repo.findByCountryIdOrderByNameAsc(3L)).containsExactly(gmbh);
    }
}
