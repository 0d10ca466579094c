/*
 * Tests the loan agreement service across its operations: saving with generated ids, validation
 * and rejection of preset ids, renaming through update, the active lookup driven by stored book
 * values, writing, correcting, reading and deleting book values, repayment lookup by facility, and
 * the open line of a revolving facility. storeOffset persists an offset before each test because
 * every facility built here references it. Everything rolls back afterwards.
 */
package de.ixbenix.cdl.core.model.contract.loanAgreement;

import static de.ixbenix.cdl.core.model.contract.TestContracts.eur;
import static de.ixbenix.cdl.core.model.contract.TestContracts.facility;
import static de.ixbenix.cdl.core.model.contract.TestContracts.loan;
import static de.ixbenix.cdl.core.model.contract.TestContracts.noOffset;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatExceptionOfType;
import static org.assertj.core.api.Assertions.assertThatIllegalArgumentException;

import de.ixbenix.cdl.core.model.contract.actual.AccountBalance;
import de.ixbenix.cdl.core.model.contract.loanAgreement.facility.CreditFacility;
import de.ixbenix.cdl.core.model.contract.loanAgreement.facility.InternalLimit;
import de.ixbenix.cdl.core.model.contract.loanAgreement.facility.RFacInternalLimit;
import de.ixbenix.cdl.core.model.contract.loanAgreement.facility.RevolvingFacility;
import de.ixbenix.cdl.core.model.contract.loanAgreement.facility.actual.CFacTilgung;
import de.ixbenix.cdl.core.model.contract.loanAgreement.facility.actual.CFacTilgungRepository;
import de.ixbenix.cdl.core.model.contract.loanAgreement.result.ResLoan;
import de.ixbenix.cdl.core.model.contract.loanAgreement.result.ResLoanPK;
import de.ixbenix.cdl.core.model.contract.loanAgreement.result.ResLoanRepository;
import de.ixbenix.cdl.core.model.enumeration.ResultType;
import de.ixbenix.cdl.core.model.temporal.Offset;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.NoSuchElementException;

import javax.persistence.EntityManager;
import javax.validation.ValidationException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class LoanAgreementServiceTest {

    private static final LocalDate DAY = LocalDate.of(2024, 3, 15);

    @Autowired
    private LoanAgreementService service;
    @Autowired
    private LoanAgreementRepository repo;
    @Autowired
    private ResLoanRepository resLoans;
    @Autowired
    private CFacTilgungRepository repayments;
    @Autowired
    private EntityManager em;

    /**
     * The persisted offset shared by all facilities of a test. It is recreated before each test,
     * since the rollback removes it.
     */
    private Offset none;

    @BeforeEach
    void storeOffset() {
        none = noOffset();
        em.persist(none);
    }

    @Test
    void saveUpdateAndFind() {
        // A null max id on the empty table means the two saves are expected to receive ids 1 and
        // 2.
        assertThat(repo.getMaxId()).isNull();
        LoanAgreement first = service.save(loan(DAY, facility("K1", "100", none), facility("K2", "200", none)));
        LoanAgreement second = service.save(loan(DAY, facility("K3", "300", none), facility("K4", "400", none)));
        assertThat(first.getId()).isEqualTo(1L);
        assertThat(second.getId()).isEqualTo(2L);
        // Saving also assigns ids to the nested facilities, which later book values need as part
        // of their key.
        assertThat(first.getFacilities()).hasSize(2).allSatisfy(f -> assertThat(f.getId()).isNotNull());
        // Agreement 2 gets KREDIT_BW values for both facilities on the reporting day. Agreement 1
        // gets only a NO_ENTRY row.
        resLoans.save(bookValue(second, DAY, ResultType.KREDIT_BW, "300"));
        Long otherFacility = second.getFacilities().get(1).getId();
        resLoans.save(new ResLoan(ResLoanPK.of(second.getId(), otherFacility, DAY, ResultType.KREDIT_BW),
                LocalDateTime.of(2024, 1, 1, 0, 0), eur("400")));
        resLoans.save(bookValue(first, DAY, ResultType.NO_ENTRY, "100"));
        em.flush();
        em.clear();

        // Reload after clearing, rename and update. The next read after another clear proves the
        // name reached the database.
        LoanAgreement loaded = service.getContract(1L).orElseThrow();
        loaded.setName("Konsortialkredit");
        service.update(loaded);
        em.flush();
        em.clear();
        assertThat(service.getContract(1L).orElseThrow().getName()).isEqualTo("Konsortialkredit");
        assertThat(service.findAll()).extracting(LoanAgreement::getId).containsExactlyInAnyOrder(1L, 2L);
        // Only agreement 2, which has KREDIT_BW book values on the reporting day, is expected
        // active. None is active the next day, where no book values exist.
        assertThat(service.findAllActive(DAY)).extracting(LoanAgreement::getId).containsExactly(2L);
        assertThat(service.findAllActive(DAY.plusDays(1))).isEmpty();
    }

    @Test
    void saveAndUpdateRejects() {
        // An agreement without facilities, and one whose facility amount is zero, are both
        // expected to fail validation.
        assertThatExceptionOfType(ValidationException.class).isThrownBy(() -> service.save(loan(DAY)));
        assertThatExceptionOfType(ValidationException.class)
                .isThrownBy(() -> service.save(loan(DAY, facility("K1", "0", none))));
        // Neither rejected agreement was stored.
        assertThat(service.findAll()).isEmpty();

        LoanAgreement withId = loan(DAY, facility("K2", "100", none));
        withId.setId(7L);
        // save rejects an agreement that already carries an id. update of an id that was never
        // stored throws NoSuchElementException.
        assertThatIllegalArgumentException().isThrownBy(() -> service.save(withId));
        assertThatExceptionOfType(NoSuchElementException.class).isThrownBy(() -> service.update(withId));
    }

    @Test
    void bookValues() {
        LoanAgreement loan = service.save(loan(DAY, facility("K1", "100", none), facility("K2", "200", none)));
        Long facilityId = loan.getFacilities().get(0).getId();
        // Book values are written for the first facility only: 90 one month before the reporting
        // day, then 100 and 95 on the reporting day itself.
        ResLoan older = service.saveBookValue(bookValue(loan, DAY.minusMonths(1), ResultType.KREDIT_BW, "90"));
        service.saveBookValue(bookValue(loan, DAY, ResultType.KREDIT_BW, "100"));
        service.saveBookValue(bookValue(loan, DAY, ResultType.KREDIT_BW, "95"));
        // A KREDIT_BW value for the second facility on the previous day. findLastOfContract below
        // picks it up.
        resLoans.save(new ResLoan(ResLoanPK.of(loan.getId(), loan.getFacilities().get(1).getId(), DAY.minusDays(1),
                ResultType.KREDIT_BW), LocalDateTime.of(2024, 1, 1, 0, 0), eur("200")));

        ResLoan corrected = service.getBookValueByDate(loan.getId(), facilityId, DAY, ResultType.KREDIT_BW).orElseThrow();
        // The second write on the same key wins. Its corrected timestamp is later than the fixed
        // one set by bookValue, so saveBookValue stamps corrections itself.
        assertThat(corrected.getAmount()).isEqualTo(eur("95"));
        assertThat(corrected.getCorrected()).isAfter(LocalDateTime.of(2024, 1, 1, 0, 0));
        assertThat(service.getBookValueByDate(-1L, facilityId, DAY, ResultType.KREDIT_BW)).isEmpty();
        // Two values for the facility, so the 100 and 95 written on the same day count once
        // alongside the older 90.
        assertThat(service.getAllBookValues(loan.getId(), facilityId)).hasSize(2);
        // Up to the reporting day, the latest row per facility is returned: the reporting day for
        // the first facility and the previous day for the second. Two days earlier, only the
        // month-old 90 qualifies.
        assertThat(resLoans.findLastOfContract(loan.getId(), DAY)).extracting(r -> r.getKey().getDate())
                .containsExactlyInAnyOrder(DAY, DAY.minusDays(1));
        assertThat(resLoans.findLastOfContract(loan.getId(), DAY.minusDays(2))).extracting(r -> r.getAmount())
                .containsExactly(eur("90"));

        service.deleteBookValue(older);
        // After deleting the month-old value, only the reporting-day value remains.
        assertThat(service.getAllBookValues(loan.getId(), facilityId)).hasSize(1);
    }

    @Test
    void repaymentsOfFacility() throws Exception {
        repayments.save(repayment(11L, DAY, "10"));
        repayments.save(repayment(11L, DAY.plusMonths(1), "20"));
        repayments.save(repayment(12L, DAY, "30"));

        // Only facility 11's two repayments are returned. Facility 12's row is excluded, and an
        // unknown facility yields an empty list.
        assertThat(repayments.findAllByFacilityId(11L)).extracting(CFacTilgung::getTilgung)
                .containsExactlyInAnyOrder(eur("10"), eur("20"));
        assertThat(repayments.findAllByFacilityId(13L)).isEmpty();
    }

    @Test
    void openLineOfRevolvingFacility() throws Exception {
        RevolvingFacility revolver = new RevolvingFacility();
        // Two internal limits: one from a month before the reporting day ending on it, and one
        // starting on the reporting day with no end. The drawn balance is negative.
        revolver.setRFacInternalLimit(List.of(RFacInternalLimit.of(1L, DAY.minusMonths(1), limit("1000.00"), DAY),
                RFacInternalLimit.of(1L, DAY, limit("2000.00"), null)));
        AccountBalance drawn = new AccountBalance("K1", new BigDecimal("-200.00"), DAY);

        // the limit valid from the reporting date applies; the one ending that day no longer does
        assertThat(revolver.getOffeneLinie(DAY, 2, drawn)).isEqualByComparingTo("800.00");
        assertThat(revolver.getOffeneLinie(DAY.minusDays(1), 2, drawn)).isEqualByComparingTo("300.00");
        // Two months before the reporting day no limit is valid, and null is expected rather than
        // zero.
        assertThat(revolver.getOffeneLinie(DAY.minusMonths(2), 2, drawn)).isNull();
    }

    /**
     * BeanUtils.instantiateClass makes the declared no-arg constructor accessible, so this works
     * even when that constructor is not public.
     */
    private static InternalLimit limit(String amount) throws Exception {
        InternalLimit limit = BeanUtils.instantiateClass(InternalLimit.class.getDeclaredConstructor());
        limit.setAmount(eur(amount));
        return limit;
    }

    /**
     * Always targets the agreement's first facility and sets a fixed corrected timestamp. The
     * correction assertion in bookValues compares against that timestamp.
     */
    private static ResLoan bookValue(LoanAgreement loan, LocalDate date, ResultType type, String amount) {
        CreditFacility facility = loan.getFacilities().get(0);
        return new ResLoan(ResLoanPK.of(loan.getId(), facility.getId(), date, type), LocalDateTime.of(2024, 1, 1, 0, 0),
                eur(amount));
    }

    /** Repayments are written by the source systems; JPA alone builds them through their private constructor. */
    private static CFacTilgung repayment(Long facilityId, LocalDate date, String amount) throws Exception {
        CFacTilgung repayment = BeanUtils.instantiateClass(CFacTilgung.class.getDeclaredConstructor());
        repayment.setFacilityId(facilityId);
        repayment.setAccountNumber("K" + facilityId);
        repayment.setDate(date);
        repayment.setCorrected(date.atStartOfDay());
        repayment.setTilgung(eur(amount));
        return repayment;
    }
}
