/*
 * Checks that the currency service finds a saved currency by its code, returns empty for an
 * unknown code, and lists the saved currency among all currencies.
 */
package de.ixbenix.cdl.core.model.currency;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class CurrencyServiceTest {

    @Autowired
    private CurrencyService service;
    @Autowired
    private CurrencyRepository repo;

    @Test
    void byIdAndAll() {
        // The code itself is the id, which is why getById takes the string "CHF".
        Currency franc = repo.save(new Currency("CHF", "Schweizer Franken", "CHF"));

        assertThat(service.getById("CHF")).get().extracting(Currency::getName).isEqualTo("Schweizer Franken");
        // A code with no row yields an empty Optional, not an exception.
        assertThat(service.getById("XXX")).isEmpty();
        assertThat(service.findAll()).contains(franc);
    }
}
