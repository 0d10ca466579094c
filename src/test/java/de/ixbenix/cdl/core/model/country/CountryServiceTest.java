/*
 * Checks that the country service finds a saved country by id, returns empty for an unknown id,
 * and lists the saved country among all countries.
 */
package de.ixbenix.cdl.core.model.country;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class CountryServiceTest {

    @Autowired
    private CountryService service;
    @Autowired
    private CountryRepository repo;

    @Test
    void byIdAndAll() {
        // The id 3 is set explicitly, so the lookup below uses it directly.
        Country germany = repo.save(new Country(3L, "DE", "DEU", "EU", 1, "004", "Deutschland", "EUR"));

        assertThat(service.getById(3L)).get().extracting(Country::getName).isEqualTo("Deutschland");
        // An id with no row yields an empty Optional, not an exception.
        assertThat(service.getById(999L)).isEmpty();
        assertThat(service.findAll()).contains(germany);
    }
}
