/*
 * Integration tests of the term money service. Deposits on one shared account test the
 * account-number lookup, the active query and the alive check. Further tests cover the lookup by
 * master agreement, then interest selection and the field merge after a reload. Spring rolls back
 * each test's transaction.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.deposit.termMoney;

import static de.ixbenix.cdl.core.model.contract.TestContracts.contract;
import static de.ixbenix.cdl.core.model.contract.TestContracts.eur;
import static de.ixbenix.cdl.core.model.contract.TestContracts.external;
import static de.ixbenix.cdl.core.model.contract.TestContracts.storedInterest;
import static org.assertj.core.api.Assertions.assertThat;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.contract.MasterAgreement;
import de.ixbenix.cdl.core.model.enumeration.AccountType;
import de.ixbenix.cdl.core.model.enumeration.InterestConditionType;
import de.ixbenix.cdl.core.model.enumeration.MessageLevel;
import de.ixbenix.cdl.core.model.interest.DepositInterest;
import de.ixbenix.cdl.core.model.value.ProcessResult;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class TermMoneyServiceTest {

    private static final LocalDate DAY = LocalDate.of(2024, 3, 15);
    /**
     * All deposits share account FG1, so the per-account lookup has to choose among them.
     */
    private static final Account ACCOUNT = new Account("FG1", AccountType.TERMINGELD, "EUR");

    @Autowired
    private TermMoneyService service;
    @Autowired
    private TermMoneyRepository repo;
    @Autowired
    private EntityManager em;

    /** Closed on the 1st of March 2024 at noon. */
    private static TermMoney termMoney(Long id, LocalDate valuta, LocalDate redemption) {
        // Only the valuta and redemption dates vary; the amount is always 25000 EUR.
        return external(TermMoney.of(contract(id, LocalDate.of(2024, 3, 1).atTime(12, 0), valuta), eur("25000"),
                redemption, ACCOUNT));
    }

    @Test
    void findActiveAndAlive() {
        repo.save(termMoney(801L, DAY, DAY.plusMonths(3)));
        repo.save(termMoney(802L, DAY.plusDays(1), DAY.plusMonths(6)));
        // 801 runs from DAY to DAY plus three months, 802 starts on DAY plus one, and 803 runs
        // from DAY minus one to DAY.
        repo.save(termMoney(803L, DAY.minusDays(1), DAY));

        // 802 has the latest valuta and redemption dates and is expected as the account's latest
        // deposit.
        assertThat(service.getLatestForAccNo("FG1").getId()).isEqualTo(802L);
        assertThat(service.getLatestForAccNo("FG2")).isNull();
        // Only 801 is active on DAY: 802 starts after it and 803 redeems on DAY itself.
        assertThat(service.findAllActive(DAY)).extracting(TermMoney::getId).containsExactly(801L);

        TermMoney deposit = termMoney(804L, DAY, DAY.plusMonths(3));
        // isAlive counts from the closing on 2024-03-01, before the valuta, through the redemption
        // day inclusive. Unlike the active query, it treats a deposit as still alive on its
        // redemption date.
        assertThat(service.isAlive(deposit, LocalDate.of(2024, 3, 1))).isTrue();
        assertThat(service.isAlive(deposit, DAY)).isTrue();
        assertThat(service.isAlive(deposit, LocalDate.of(2024, 2, 29))).isFalse();
        assertThat(service.isAlive(deposit, DAY.plusMonths(3))).isTrue();
        assertThat(service.isAlive(deposit, DAY.plusMonths(3).plusDays(1))).isFalse();

        // deleting one deposit keeps the account that the others on it share
        em.flush();
        // Clearing first makes deleteById load 803 from the database. The second flush and clear
        // make the final lookup read the state after the delete.
        em.clear();
        repo.deleteById(803L);
        em.flush();
        em.clear();
        assertThat(service.getLatestForAccNo("FG1").getId()).isEqualTo(802L);
    }

    @Test
    void contractsAliveOfMasterAgreement() {
        repo.save(termMoney(801L, DAY, DAY.plusMonths(3)));
        repo.save(termMoney(802L, DAY.minusDays(5), DAY.minusDays(3)));
        MasterAgreement masterAgreement = new MasterAgreement(1L, 1L, 2L, DAY.minusYears(2), "N", "Y", "EUR");

        // On DAY minus two only 801 is alive, since 802 redeemed the day before. With the id
        // changed to 2, no deposit is expected.
        assertThat(service.getContractsAlive4MasterAgreement(masterAgreement, DAY.minusDays(2)))
                .extracting(TermMoney::getId).containsExactly(801L);
        masterAgreement.setId(2L);
        assertThat(service.getContractsAlive4MasterAgreement(masterAgreement, DAY)).isEmpty();
    }

    @Test
    void interestAndMerge() {
        TermMoney deposit = termMoney(801L, DAY, DAY.plusMonths(3));
        deposit.setInterests(List.of(new DepositInterest(21L, storedInterest(em, "2.0"), InterestConditionType.HAB1,
                BigDecimal.ZERO, BigDecimal.TEN, DAY, null)));
        repo.save(deposit);
        em.flush();
        em.clear();
        TermMoney stored = service.getContract(801L).orElseThrow();
        assertThat(stored.findInterest(InterestConditionType.HAB1).getId()).isEqualTo(21L);
        assertThat(stored.findInterest(InterestConditionType.HAB2)).isNull();

        // The incoming version redeems three months later and holds 30000 EUR. Both changes are
        // taken over into the stored instance, with two warnings.
        TermMoney incoming = termMoney(801L, DAY, DAY.plusMonths(6));
        incoming.setAmount(eur("30000"));
        ProcessResult<TermMoney> result = service.updateFields(stored, incoming);
        assertThat(result.getEntity()).isSameAs(stored);
        assertThat(stored.getDateRedemption()).isEqualTo(DAY.plusMonths(6));
        assertThat(stored.getAmount()).isEqualTo(eur("30000"));
        assertThat(result.getMessages().get(MessageLevel.WARNING)).hasSize(2);
    }
}
