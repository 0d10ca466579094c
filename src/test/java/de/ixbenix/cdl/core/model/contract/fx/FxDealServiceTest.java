/*
 * Checks the FX deal service's active list, its contract type and its alive check for two
 * spot-style deals in opposite currency directions.
 */
package de.ixbenix.cdl.core.model.contract.fx;

import static de.ixbenix.cdl.core.model.contract.TestContracts.EUR;
import static de.ixbenix.cdl.core.model.contract.TestContracts.contract;
import static de.ixbenix.cdl.core.model.contract.TestContracts.external;
import static org.assertj.core.api.Assertions.assertThat;

import de.ixbenix.cdl.core.model.currency.Currency;
import de.ixbenix.cdl.core.model.currency.CurrencyRepository;
import de.ixbenix.cdl.core.model.enumeration.ExternalContractType;

import java.math.BigDecimal;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class FxDealServiceTest {

    private static final LocalDate DAY = LocalDate.of(2024, 3, 15);

    @Autowired
    private FxDealService service;
    @Autowired
    private FXDealRepository repo;
    @Autowired
    private CurrencyRepository currencies;

    @Test
    void allActive() {
        // The deals reference both currencies, so they are saved first. The instances returned by
        // save are used as the deals' currencies.
        Currency eur = currencies.save(EUR);
        Currency usd = currencies.save(new Currency("USD", "US-Dollar", "840"));
        repo.save(external(new FXDeal(contract(1201L, DAY.atTime(10, 0), DAY.plusDays(2)), eur,
                new BigDecimal("1000000"), usd, new BigDecimal("1087500"))));
        // This deal's timestamp and second contract date lie one year after the reporting day.
        FXDeal later = repo.save(external(new FXDeal(contract(1202L, DAY.plusYears(1).atTime(10, 0),
                DAY.plusYears(1)), usd, BigDecimal.TEN, eur, BigDecimal.ONE)));

        // Both deals are expected as active on the reporting day, including the one whose contract
        // dates lie a year later. This differs from the future services, which leave out deals
        // that close later that day.
        assertThat(service.findAllActive(DAY)).extracting(FXDeal::getId).containsExactlyInAnyOrder(1201L, 1202L);
        assertThat(service.getContractType()).isEqualTo(ExternalContractType.NO_ENTRY);
        // The deal dated a year ahead is still expected to be alive on the reporting day.
        assertThat(service.isAlive(later, DAY)).isTrue();
    }
}
