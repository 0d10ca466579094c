/*
 * Covers the stock future deal service in three areas: which deals are active, how long a deal
 * stays alive, and which stored quote it picks as the current price to value a deal. storeFuture
 * runs before each test and persists the currency, exchange, issuing counterparty, underlying
 * share and future that deals and prices reference. Writes roll back after each test because the
 * class is @Transactional.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.future.stockFuture;

import static de.ixbenix.cdl.core.model.contract.TestContracts.EUR;
import static de.ixbenix.cdl.core.model.contract.TestContracts.contract;
import static de.ixbenix.cdl.core.model.contract.TestContracts.eur;
import static de.ixbenix.cdl.core.model.contract.TestContracts.external;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatIllegalArgumentException;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.counterparty.Counterparty;
import de.ixbenix.cdl.core.model.counterparty.CounterpartyIndustry;
import de.ixbenix.cdl.core.model.counterparty.CounterpartyRepository;
import de.ixbenix.cdl.core.model.counterparty.exchange.Exchange;
import de.ixbenix.cdl.core.model.enumeration.AccountType;
import de.ixbenix.cdl.core.model.enumeration.BDC;
import de.ixbenix.cdl.core.model.enumeration.MarketDataSource;
import de.ixbenix.cdl.core.model.price.StockFuturePrice;
import de.ixbenix.cdl.core.model.price.StockFuturePricePK;
import de.ixbenix.cdl.core.model.price.StockFuturePriceRepository;
import de.ixbenix.cdl.core.model.security.Security;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class StockFutureDealServiceTest {

    private static final LocalDate DAY = LocalDate.of(2024, 3, 15);
    private static final Account ACCOUNT = new Account("SF1", AccountType.MT4_MARGIN, "EUR");

    @Autowired
    private StockFutureDealService service;
    @Autowired
    private StockFutureDealRepository repo;
    @Autowired
    private StockFuturePriceRepository prices;
    @Autowired
    private CounterpartyRepository counterparties;
    @Autowired
    private EntityManager em;

    /**
     * Set by storeFuture before each test. Both deal and price read it, so they depend on that
     * setup having run.
     */
    private StockFuture future;

    @BeforeEach
    void storeFuture() {
        em.persist(EUR);
        Exchange eurex = new Exchange(1L, "Eurex", "Y", 3, 1L, 1L, List.of());
        em.persist(eurex);
        // The issuer gets id 1 explicitly and goes through the repository. The share then uses the
        // instance that save returns, not the original object.
        Counterparty issuer = new Counterparty("Muster AG", 1L, 1L, 1L, DAY,
                new CounterpartyIndustry(null, new BigDecimal("100"), "Y", 41, 4120));
        issuer.setId(1L);
        Security share = new Security("DE0001234567", "Muster Aktie", counterparties.save(issuer), EUR, "Y", null);
        em.persist(share);
        future = new StockFuture(2L, "DE000SF00001", "Muster Future", EUR, eurex, new BigDecimal("100"),
                new BigDecimal("0.01"), new BigDecimal("1.00"), "N", BDC.FOLLOWING, share);
        em.persist(future);
    }

    /**
     * Quantity 3 and price 20.5 are shared by every deal. Only id, closing time and delivery month
     * and year vary.
     */
    private StockFutureDeal deal(Long id, LocalDateTime closing, int month, int year) {
        return external(new StockFutureDeal(contract(id, closing, closing.toLocalDate()), future, new BigDecimal("3"),
                month, year, new BigDecimal("20.5"), ACCOUNT));
    }

    /**
     * Prices are keyed by the future's id, the BLOOMBERG source and a timestamp. Two quotes on one
     * day therefore need different times.
     */
    private void price(LocalDateTime stamp, String price) {
        prices.save(new StockFuturePrice(StockFuturePricePK.of(future.getId(), MarketDataSource.BLOOMBERG, stamp),
                new BigDecimal(price)));
    }

    @Test
    void activeAndAlive() {
        LocalDateTime earlier = DAY.minusDays(10).atTime(11, 0);
        repo.save(deal(1101L, earlier, 3, 2024));
        repo.save(deal(1102L, earlier, 1, 2025));
        repo.save(deal(1103L, earlier, 12, 2023));
        repo.save(deal(1104L, DAY.atTime(9, 30), 6, 2024));

        // Traced: 1101 (delivery in the reporting month) and 1102 (delivery next year) are listed.
        // 1103 has already passed its delivery month. 1104 closed at 09:30 on the reporting day,
        // so it is not yet active.
        assertThat(service.findAllActive(DAY)).extracting(StockFutureDeal::getId)
                .containsExactlyInAnyOrder(1101L, 1102L);
        StockFutureDeal deal = deal(1105L, DAY.atTime(16, 0), 6, 2024);
        // The deal is expected to be alive through the first day of its June delivery month and
        // not on the second day, nor on the day before it closed.
        assertThat(service.isAlive(deal, LocalDate.of(2024, 6, 1))).isTrue();
        assertThat(service.isAlive(deal, LocalDate.of(2024, 6, 2))).isFalse();
        assertThat(service.isAlive(deal, DAY.minusDays(1))).isFalse();
    }

    @Test
    void priceAndValue() {
        repo.save(deal(1101L, DAY.minusDays(10).atTime(11, 0), 6, 2024));
        price(DAY.minusDays(1).atTime(11, 0), "21.00");
        price(DAY.atTime(12, 0), "22.125");
        price(DAY.atTime(15, 0), "25.00");
        // Flushing writes the rows, and clearing the persistence context makes getContract load
        // the deal from the database instead of returning the cached instance.
        em.flush();
        em.clear();

        StockFutureDeal deal = service.getContract(1101L).orElseThrow();
        // The quotes stored are 21.00 at 11:00 on the previous day, 22.125 at 12:00 and 25.00 at
        // 15:00 on the reporting day. The expected current price for the reporting day is the
        // 12:00 quote, not the later 15:00 one.
        assertThat(service.getCurrentPrice(deal.getFuture(), DAY).getPrice()).isEqualByComparingTo("22.125");
        assertThat(service.getCurrentPrice(deal.getFuture(), DAY.minusDays(1)).getPrice()).isEqualByComparingTo("21");
        // Worked value: price 22.125 × quantity 3 × the 100 passed to the future as its fifth
        // argument = 6637.50 EUR.
        assertThat(service.getCurrentValue(deal, DAY)).isEqualTo(eur("6637.50"));
        // containsExactly compares BigDecimal with equals, so scale counts. The stored 25.00 is
        // expected back with six decimals.
        assertThat(prices.findAllByKey_DtTm(DAY.atTime(15, 0))).extracting(StockFuturePrice::getPrice)
                .containsExactly(new BigDecimal("25.000000"));
        // No quote exists on or before two days earlier. The test expects an
        // IllegalArgumentException whose message names the future's code.
        assertThatIllegalArgumentException().isThrownBy(() -> service.getCurrentPrice(deal.getFuture(), DAY.minusDays(2)))
                .withMessageContaining("DE000SF00001");
    }
}
