/*
 * Integration tests of the aval service. Four avals on one shared account, some with closing
 * records, exercise the latest and active lookups. A series of incoming versions then exercises
 * the field merge on a stored aval. Spring rolls back each test's transaction.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.aval;

import static de.ixbenix.cdl.core.model.contract.TestContracts.contract;
import static de.ixbenix.cdl.core.model.contract.TestContracts.eur;
import static de.ixbenix.cdl.core.model.contract.TestContracts.external;
import static org.assertj.core.api.Assertions.assertThat;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.contract.accountContract.aval.actual.ClosedAval;
import de.ixbenix.cdl.core.model.enumeration.AccountType;
import de.ixbenix.cdl.core.model.enumeration.AvalType;
import de.ixbenix.cdl.core.model.enumeration.ExternalContractType;
import de.ixbenix.cdl.core.model.enumeration.MessageLevel;
import de.ixbenix.cdl.core.model.value.ProcessResult;

import java.time.LocalDate;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class AvalServiceTest {

    private static final LocalDate DAY = LocalDate.of(2024, 3, 15);
    /**
     * All avals share account AV1, so the per-account lookup has to choose among them.
     */
    private static final Account ACCOUNT = new Account("AV1", AccountType.EVENTUALVERBINDLICHKEIT, "EUR");

    @Autowired
    private AvalService service;
    @Autowired
    private AvalRepository repo;
    @Autowired
    private EntityManager em;

    /**
     * Each aval was closed a year before DAY and is a rental aval with a 5000 EUR maximum. The
     * avals differ only in id and maturity.
     */
    private static Aval aval(Long id, LocalDate maturity) {
        return external(new Aval(contract(id, DAY.minusYears(1).atTime(10, 0), DAY.minusYears(1)), AvalType.MIETAVAL,
                ACCOUNT, "N", eur("5000"), "N", maturity, 1L, "N", 0L));
    }

    @Test
    void latestAndActive() {
        repo.save(aval(501L, DAY.plusYears(1)));
        repo.save(aval(502L, DAY.plusYears(2)));
        repo.save(aval(503L, DAY));
        repo.save(aval(504L, DAY));
        em.persist(new ClosedAval(501L, DAY));
        em.persist(new ClosedAval(502L, DAY.minusDays(1)));
        // Closings fall on DAY for 501, the day before for 502 and the day after for 503; 504 has
        // none.
        em.persist(new ClosedAval(503L, DAY.plusDays(1)));

        // 502 carries the latest maturity, DAY plus two years, and is expected as the account's
        // latest aval even though it was closed the day before.
        assertThat(service.getLatestForAccNo("AV1").getId()).isEqualTo(502L);
        assertThat(service.getLatestForAccNo("AV2")).isNull();
        // Active on DAY are 503, closed only afterwards, and 504, never closed. A closing on DAY
        // itself, as for 501, already excludes the aval.
        assertThat(service.findAllActive(DAY)).extracting(Aval::getId).containsExactlyInAnyOrder(503L, 504L);
        assertThat(service.getContractType()).isEqualTo(ExternalContractType.AVAL);
        assertThat(service.isAlive(aval(505L, DAY), DAY.plusYears(5))).isTrue();
    }

    @Test
    void mergeOfIncomingVersion() {
        Aval stored = aval(501L, DAY);
        Aval incoming = aval(501L, DAY.plusYears(1));
        incoming.setMaxAmount(eur("6000"));
        incoming.setRueckbuergschaftYN("Y");
        incoming.setReferenceAval(42L);

        // The merge writes into the stored instance and returns it. Four fields differ here and
        // all four are taken over, with three warnings.
        ProcessResult<Aval> result = service.updateFields(stored, incoming);
        assertThat(result.getEntity()).isSameAs(stored);
        assertThat(result.getMessages().get(MessageLevel.WARNING)).hasSize(3);
        assertThat(stored.getMaturityDate()).isEqualTo(DAY.plusYears(1));
        assertThat(stored.getMaxAmount()).isEqualTo(eur("6000"));
        assertThat(stored.getReferenceAval()).isEqualTo(42L);
        assertThat(stored.getRueckbuergschaftYN()).isEqualTo("Y");

        Aval noReference = aval(501L, DAY.plusYears(1));
        noReference.setMaxAmount(eur("6000"));
        // Without a reference aval, the stored reference becomes 0 and the flag falls back to N,
        // with one warning.
        result = service.updateFields(stored, noReference);
        assertThat(result.getMessages().get(MessageLevel.WARNING)).hasSize(1);
        assertThat(stored.getRueckbuergschaftYN()).isEqualTo("N");
        assertThat(stored.getReferenceAval()).isZero();

        Aval flagWithoutReference = aval(501L, DAY.plusYears(1));
        flagWithoutReference.setMaxAmount(eur("6000"));
        flagWithoutReference.setRueckbuergschaftYN("Y");
        // A Y flag with no reference is still stored as N.
        service.updateFields(stored, flagWithoutReference);
        assertThat(stored.getRueckbuergschaftYN()).isEqualTo("N");

        Aval sameVersion = aval(501L, DAY.plusYears(1));
        sameVersion.setMaxAmount(eur("6000"));
        // An identical version produces no messages at all.
        assertThat(service.updateFields(stored, sameVersion).getMessages()).isEmpty();
    }
}
