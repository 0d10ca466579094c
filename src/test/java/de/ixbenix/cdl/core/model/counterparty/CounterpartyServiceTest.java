/*
 * Tests the counterparty service: saving counterparties with their industries, branches and
 * register ids, and finding them by id, by full name or by part of a name. Saving validates first
 * and stores nothing when validation fails. Deletion and the static VG id are also covered, as are
 * the participation results read by participant and by participation.
 */
package de.ixbenix.cdl.core.model.counterparty;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatExceptionOfType;

import de.ixbenix.cdl.core.model.counterparty.register.RegisterId;
import de.ixbenix.cdl.core.model.counterparty.relation.result.ResultBeteiligung;
import de.ixbenix.cdl.core.model.counterparty.relation.result.ResultBeteiligungPK;
import de.ixbenix.cdl.core.model.counterparty.relation.result.ResultBeteiligungRepository;
import de.ixbenix.cdl.core.model.currency.Currency;
import de.ixbenix.cdl.core.model.enumeration.ConsolidationType;
import de.ixbenix.cdl.core.model.enumeration.FilialType;
import de.ixbenix.cdl.core.model.enumeration.ResultType;
import de.ixbenix.cdl.core.model.value.Amount;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.EntityManager;
import javax.validation.ValidationException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class CounterpartyServiceTest {

    private static final LocalDate SINCE = LocalDate.of(2020, 1, 1);

    @Autowired
    private CounterpartyService service;
    @Autowired
    private CounterpartyRepository repo;
    @Autowired
    private ResultBeteiligungRepository results;
    @Autowired
    private EntityManager em;

    /**
     * Builds a counterparty with a single industry whose share is the given percentage. The other
     * constructor values are fixed.
     */
    private static Counterparty counterparty(String name, String percentage) {
        return new Counterparty(name, 1L, 1L, 1L, SINCE,
                new CounterpartyIndustry(null, new BigDecimal(percentage), "Y", 41, 4120));
    }

    @Test
    void storeFindAndDelete() {
        // Empties the table so the first two saves can be expected to get ids 1 and 2.
        repo.deleteAll();
        Counterparty bau = counterparty("Muster Bau GmbH", "60");
        // Industry shares of 60 and 40 add up to 100, which passes the validation tested in
        // saveValidatesFirst.
        bau.addIndustry(new CounterpartyIndustry(null, new BigDecimal("40"), "N", 43, 4321));
        bau.addBranches(new Branch(null, "Filiale Wien", 2L, FilialType.F, null));
        bau.addBranches(new Branch(null, "Filiale Graz", 2L, FilialType.F, null));
        bau.addRegisterId(new RegisterId(1, "HRB 12345"));
        assertThat(service.save(bau).getId()).isEqualTo(1L);
        assertThat(service.save(counterparty("Handel AG", "100")).getId()).isEqualTo(2L);
        Counterparty given = counterparty("Muster Handel KG", "100");
        // A preset id is kept on save, so getMaxId reports 50 afterwards. The loan agreement
        // service rejects a preset id instead.
        given.setId(50L);
        service.save(given);
        em.flush();
        em.clear();

        Counterparty loaded = service.findById(1L).orElseThrow();
        // Child industries and branches get their own ids on save. Register ids are compared by
        // value.
        assertThat(loaded.getIndustries()).hasSize(2).allSatisfy(i -> assertThat(i.getId()).isNotNull());
        assertThat(loaded.getBranches()).extracting(Branch::getName)
                .containsExactlyInAnyOrder("Filiale Wien", "Filiale Graz");
        assertThat(loaded.getBranches().get(0).getId()).isNotNull();
        assertThat(loaded.getRegisterIds()).containsExactly(new RegisterId(1, "HRB 12345"));
        assertThat(service.findAll()).extracting(Counterparty::getId).containsExactlyInAnyOrder(1L, 2L, 50L);
        // Matches the substring in both "Muster Bau GmbH" and "Muster Handel KG", but not "Handel
        // AG".
        assertThat(service.findByPartOfName("Muster")).extracting(Counterparty::getId)
                .containsExactlyInAnyOrder(1L, 50L);
        assertThat(repo.findAllByName("Handel AG")).extracting(Counterparty::getId).containsExactly(2L);
        assertThat(repo.getMaxId()).isEqualTo(50L);

        service.delete(2L);
        assertThat(service.findById(2L)).isEmpty();
        // getVGId is static and returns 1, independent of the rows stored here.
        assertThat(CounterpartyService.getVGId()).isEqualTo(1L);
    }

    @Test
    void saveValidatesFirst() {
        // A single industry share of 100.5 exceeds 100 and is expected to fail validation.
        Counterparty over100 = counterparty("Zu viel GmbH", "100.5");
        assertThatExceptionOfType(ValidationException.class).isThrownBy(() -> service.save(over100));

        Counterparty twoRegisters = counterparty("Doppelt GmbH", "100");
        twoRegisters.addRegisterId(new RegisterId(1, "HRB 1"));
        // Two register ids with the same first value, 1, are expected to make save fail.
        twoRegisters.addRegisterId(new RegisterId(1, "HRB 2"));
        assertThatExceptionOfType(ValidationException.class).isThrownBy(() -> service.save(twoRegisters));
        // Neither rejected counterparty was stored.
        assertThat(service.findByPartOfName("GmbH")).extracting(Counterparty::getName)
                .doesNotContain("Zu viel GmbH", "Doppelt GmbH");
    }

    @Test
    void participationResults() {
        // The currency is built inline and not persisted before the results are saved.
        Amount amount = Amount.of(new Currency("EUR", "Euro", null), new BigDecimal("1000"));
        results.save(result(7L, 70L, LocalDate.of(2023, 12, 31), amount));
        results.save(result(7L, 71L, LocalDate.of(2023, 12, 31), amount));
        results.save(result(8L, 70L, LocalDate.of(2024, 6, 30), amount));

        // Participant 7 has participations 70 and 71. Participant 8's row for 70 is not included.
        assertThat(service.getBeteiligungen4Beteiligter(7L)).extracting(r -> r.getKey().getBeteiligungId())
                .containsExactlyInAnyOrder(70L, 71L);
        // Participation 70 has rows from participants 7 and 8. The later-dated row, from
        // participant 8, is expected.
        assertThat(service.getBeteiligungById(70L).getKey().getDate()).isEqualTo(LocalDate.of(2024, 6, 30));
    }

    /**
     * Uses the same date for both date positions of the key, and BETEILIGUNG_BW as the result
     * type.
     */
    private static ResultBeteiligung result(Long beteiligter, Long beteiligung, LocalDate date, Amount amount) {
        return new ResultBeteiligung(ResultBeteiligungPK.of(beteiligter, beteiligung, date, date, ResultType.BETEILIGUNG_BW),
                "Y", ConsolidationType.FULL, ConsolidationType.NO, amount);
    }
}
