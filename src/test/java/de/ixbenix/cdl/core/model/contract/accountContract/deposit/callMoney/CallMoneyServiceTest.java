/*
 * Integration test of the call money service. Two call money contracts are stored, one with
 * interest conditions and one with result rows. They are flushed and reloaded to check the
 * account-number lookup, interest selection and the active query. Spring rolls back the
 * transaction afterwards.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.deposit.callMoney;

import static de.ixbenix.cdl.core.model.contract.TestContracts.contract;
import static de.ixbenix.cdl.core.model.contract.TestContracts.eur;
import static de.ixbenix.cdl.core.model.contract.TestContracts.external;
import static de.ixbenix.cdl.core.model.contract.TestContracts.storedInterest;
import static org.assertj.core.api.Assertions.assertThat;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.contract.accountContract.result.ResAccountContract;
import de.ixbenix.cdl.core.model.contract.accountContract.result.ResAccountContractPK;
import de.ixbenix.cdl.core.model.contract.accountContract.result.ResAccountContractRepository;
import de.ixbenix.cdl.core.model.enumeration.AccountType;
import de.ixbenix.cdl.core.model.enumeration.InterestConditionType;
import de.ixbenix.cdl.core.model.enumeration.ResultType;
import de.ixbenix.cdl.core.model.interest.DepositInterest;
import de.ixbenix.cdl.core.model.interest.Interest;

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
class CallMoneyServiceTest {

    private static final LocalDate DAY = LocalDate.of(2024, 3, 15);

    @Autowired
    private CallMoneyService service;
    @Autowired
    private CallMoneyRepository repo;
    @Autowired
    private ResAccountContractRepository results;
    @Autowired
    private EntityManager em;

    /**
     * Builds a call money contract on a Tagesgeld account with the given number, closed a year
     * before DAY.
     */
    private static CallMoney callMoney(Long id, String accountNumber) {
        return external(CallMoney.of(contract(id, DAY.minusYears(1).atTime(10, 0), DAY.minusYears(1)),
                new Account(accountNumber, AccountType.TAGESGELD, "EUR")));
    }

    @Test
    void findAndInterest() {
        Interest interest = storedInterest(em, "3.25");
        CallMoney callMoney = callMoney(701L, "TG1");
        // There are two HAB1 conditions: 11 ends on DAY and 12 starts on DAY with no end.
        // findInterest(HAB1) is expected to return 12, and HAB2, which is never set, to return
        // null.
        callMoney.setInterests(List.of(
                new DepositInterest(11L, interest, InterestConditionType.HAB1, BigDecimal.ZERO, BigDecimal.TEN,
                        DAY.minusYears(1), DAY),
                new DepositInterest(12L, interest, InterestConditionType.HAB1, BigDecimal.ZERO, BigDecimal.TEN,
                        DAY, null)));
        repo.save(callMoney);
        repo.save(callMoney(702L, "TG2"));
        // 702 has two DEPOSITUM_BW_BESTAND rows with first date DAY and second dates DAY and DAY
        // plus one; 701 has none.
        results.save(new ResAccountContract(ResAccountContractPK.of(702L, ResultType.DEPOSITUM_BW_BESTAND, DAY, DAY),
                eur("1000")));
        results.save(new ResAccountContract(ResAccountContractPK.of(702L, ResultType.DEPOSITUM_BW_BESTAND, DAY,
                DAY.plusDays(1)), eur("1100")));
        // Flush and clear so the reload reads the stored rows, not the instances saved above.
        em.flush();
        em.clear();

        CallMoney loaded = service.getLatestForAccNo("TG1");
        assertThat(loaded.getId()).isEqualTo(701L);
        assertThat(loaded.findInterest(InterestConditionType.HAB1).getId()).isEqualTo(12L);
        assertThat(loaded.findInterest(InterestConditionType.HAB2)).isNull();
        assertThat(service.getLatestForAccNo("TG3")).isNull();
        // Active on DAY is only 702, the contract with result rows, not 701 with its interest
        // conditions. DAY minus one, which has no rows, gives nothing.
        assertThat(service.findAllActive(DAY)).extracting(CallMoney::getId).containsExactly(702L);
        assertThat(service.findAllActive(DAY.minusDays(1))).isEmpty();
    }
}
