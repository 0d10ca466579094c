/*
 * Tests how the WePa deal service writes actual security balances for a deal and which deals it
 * then reports as active. Writing twice to the same deal, day and balance type updates one row in
 * place instead of adding a row.
 */
package de.ixbenix.cdl.core.model.contract.wepa;

import static de.ixbenix.cdl.core.model.contract.TestContracts.contract;
import static de.ixbenix.cdl.core.model.contract.TestContracts.external;
import static org.assertj.core.api.Assertions.assertThat;

import de.ixbenix.cdl.core.model.contract.wepa.actual.ActWePa;
import de.ixbenix.cdl.core.model.contract.wepa.actual.ActWePaRepository;
import de.ixbenix.cdl.core.model.enumeration.SecurityBalanceType;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class WepaDealServiceTest {

    private static final LocalDate DAY = LocalDate.of(2024, 3, 15);

    @Autowired
    private WepaDealService service;
    @Autowired
    private WepaDealRepository repo;
    @Autowired
    private ActWePaRepository actuals;
    @Autowired
    private EntityManager em;

    @Test
    void actualBalanceAndActive() {
        // Both deals share closing time, second contract date and the same trailing code. Only
        // deal 1301 receives actual balances below.
        WepaDeal deal = repo.save(external(new WepaDeal(contract(1301L, DAY.atTime(10, 0), DAY.plusDays(2)),
                "DE0001234567", new BigDecimal("50000"), new BigDecimal("101.25"), "D100")));
        repo.save(external(new WepaDeal(contract(1302L, DAY.atTime(10, 0), DAY.plusDays(2)), "DE0007654321",
                new BigDecimal("10000"), new BigDecimal("99.5"), "D100")));

        ActWePa written = service.writeActual(deal, DAY, SecurityBalanceType.VALUTA, new BigDecimal("50000"));
        // The flag is set on the instance returned by the first write, before the second write to
        // the same key.
        written.setImportDenied("Y");
        // The same deal, day and balance type as the first write.
        service.writeActual(deal, DAY, SecurityBalanceType.VALUTA, new BigDecimal("42000.125"));
        em.flush();
        em.clear();

        ActWePa stored = actuals.findById(written.toPk()).orElseThrow();
        // A single row remains with the new notional stored to two decimals. isEqualByComparingTo
        // ignores scale. The import-denied flag set on the first returned instance is kept by the
        // second write.
        assertThat(stored.getBalanceNotional()).isEqualByComparingTo("42000.12");
        assertThat(stored.getImportDenied()).isEqualTo("Y");
        assertThat(actuals.findAll()).hasSize(1);
        service.writeActual(deal, DAY, SecurityBalanceType.TRADING, new BigDecimal("1000"));
        // Only 1301 is expected active on the reporting day. 1302, which has no actual written, is
        // not listed, and neither deal is active the next day.
        assertThat(service.findAllActive(DAY)).extracting(WepaDeal::getId).containsExactly(1301L);
        assertThat(service.findAllActive(DAY.plusDays(1))).isEmpty();
        assertThat(service.isLTAsset(deal)).isFalse();
    }
}
