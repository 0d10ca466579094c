/*
 * Checks which FX future deals the service reports as active on a reporting day, and on which days
 * a single deal counts as alive. The deals reference currencies, an exchange and a future, so
 * those are persisted first. The future lists delivery months 3 and 6. The class is
 * @Transactional, so every row written here is rolled back after the test.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.future.fxFuture;

import static de.ixbenix.cdl.core.model.contract.TestContracts.EUR;
import static de.ixbenix.cdl.core.model.contract.TestContracts.contract;
import static de.ixbenix.cdl.core.model.contract.TestContracts.external;
import static org.assertj.core.api.Assertions.assertThat;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.counterparty.exchange.Exchange;
import de.ixbenix.cdl.core.model.currency.Currency;
import de.ixbenix.cdl.core.model.enumeration.AccountType;
import de.ixbenix.cdl.core.model.enumeration.BDC;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class FXFutureDealServiceTest {

    /**
     * Fixed reporting day for every assertion. Its month and year equal the delivery month and
     * year of deal 1001, which makes the expiry boundary visible.
     */
    private static final LocalDate DAY = LocalDate.of(2024, 3, 15);
    private static final Account ACCOUNT = new Account("FX1", AccountType.MT4_MARGIN, "EUR");

    @Autowired
    private FXFutureDealService service;
    @Autowired
    private FXFutureDealRepository repo;
    @Autowired
    private EntityManager em;

    /**
     * Every deal gets the same quantity, price and account. Only id, closing timestamp and
     * delivery month and year vary. The closing day is passed to contract as its second date.
     */
    private static FXFutureDeal deal(Long id, FXFuture future, LocalDateTime closing, int month, int year) {
        return external(new FXFutureDeal(contract(id, closing, closing.toLocalDate()), future, BigDecimal.TEN, month,
                year, new BigDecimal("1.0875"), ACCOUNT));
    }

    @Test
    void activeAndAlive() {
        Currency usd = new Currency("USD", "US-Dollar", "840");
        em.persist(EUR);
        em.persist(usd);
        Exchange eurex = new Exchange(1L, "Eurex", "Y", 3, 1L, 1L, List.of());
        em.persist(eurex);
        FXFuture future = new FXFuture(1L, "DE000FX00001", "EUR/USD Future", eurex, new BigDecimal("125000"),
                new BigDecimal("0.0001"), new BigDecimal("12.50"), "N", BDC.FOLLOWING, EUR, usd,
                List.of(new FxFutureDeliveryMonth(3), new FxFutureDeliveryMonth(6)));
        em.persist(future);
        LocalDateTime earlier = DAY.minusDays(10).atTime(11, 0);
        repo.save(deal(1001L, future, earlier, 3, 2024));
        repo.save(deal(1002L, future, earlier, 1, 2025));
        repo.save(deal(1003L, future, earlier, 2, 2024));
        repo.save(deal(1004L, future, DAY.atStartOfDay(), 6, 2024));
        repo.save(deal(1005L, future, DAY.atTime(9, 30), 6, 2024));

        // Traced expectation: 1001 (delivery in the reporting month) and 1002 (delivery next year)
        // are listed. 1003 is left out because its delivery month lies before the reporting month.
        // 1004, closed at midnight of the day, is kept, while 1005, closed at 09:30 that day, is
        // left out. 1002 is kept although January is not among the future's delivery months.
        assertThat(service.findAllActive(DAY)).extracting(FXFutureDeal::getId)
                .containsExactlyInAnyOrder(1001L, 1002L, 1004L);

        // This deal closes at 16:00 on the reporting day with delivery in June, so the assertions
        // pin both ends of its life.
        FXFutureDeal deal = deal(1006L, future, DAY.atTime(16, 0), 6, 2024);
        // Unlike findAllActive, isAlive accepts a closing later on the same day.
        assertThat(service.isAlive(deal, DAY)).isTrue();
        assertThat(service.isAlive(deal, LocalDate.of(2024, 6, 1))).isTrue();
        // The day before closing and the second day of the delivery month are both outside the
        // expected alive range. The first day of that month is still inside it.
        assertThat(service.isAlive(deal, DAY.minusDays(1))).isFalse();
        assertThat(service.isAlive(deal, LocalDate.of(2024, 6, 2))).isFalse();
    }
}
