/*
 * Integration tests of the current account service. Accounts with interest conditions and result
 * rows are stored, flushed and reloaded to check the account-number lookup, interest selection and
 * the active query. A separate test checks that the merge keeps the stored credit limit. Spring
 * rolls back each test's transaction.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.currentAccount;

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
import de.ixbenix.cdl.core.model.enumeration.MessageLevel;
import de.ixbenix.cdl.core.model.enumeration.ResultType;
import de.ixbenix.cdl.core.model.interest.CurrentAccountInterest;
import de.ixbenix.cdl.core.model.interest.Interest;
import de.ixbenix.cdl.core.model.value.ProcessResult;

import java.time.LocalDate;
import java.util.List;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class CurrentAccountServiceTest {

    private static final LocalDate DAY = LocalDate.of(2024, 3, 15);

    @Autowired
    private CurrentAccountService service;
    @Autowired
    private CurrentAccountRepository repo;
    @Autowired
    private ResAccountContractRepository results;
    @Autowired
    private EntityManager em;

    /**
     * Builds a current account on a Kontokorrent account, with the limit as its amount.
     */
    private static CurrentAccount currentAccount(Long id, String accountNumber, String limit) {
        return external(CurrentAccount.of(contract(id, DAY.minusYears(1).atTime(10, 0), DAY.minusYears(1)),
                new Account(accountNumber, AccountType.KONTOKORRENT, "EUR"), eur(limit), "Y"));
    }

    @Test
    void findAndInterest() {
        // The interest and its monthly period are persisted first, because the conditions below
        // reference a stored Interest.
        Interest interest = storedInterest(em, "4.5");
        CurrentAccount account = currentAccount(601L, "KK1", "10000");
        // SOLL condition 1 ends on DAY and condition 2 starts on DAY with no end. UEZ condition 3
        // runs from DAY to DAY, yet findInterest(UEZ) is expected to be null.
        account.setInterests(List.of(
                new CurrentAccountInterest(1L, interest, InterestConditionType.SOLL, null, null, DAY.minusYears(1), DAY),
                new CurrentAccountInterest(2L, interest, InterestConditionType.SOLL, null, null, DAY, null),
                new CurrentAccountInterest(3L, interest, InterestConditionType.UEZ, null, null, DAY, DAY)));
        repo.save(account);
        repo.save(currentAccount(602L, "KK2", "500"));
        // Only 601 gets result rows, both dated DAY. findAllActive is expected to return 601 for
        // DAY and nothing for DAY plus one.
        results.save(new ResAccountContract(ResAccountContractPK.of(601L, ResultType.NO_ENTRY, DAY, DAY), eur("-300")));
        results.save(new ResAccountContract(ResAccountContractPK.of(601L, ResultType.ZINSABGRENZUNG, DAY, DAY), eur("-2")));
        // Flush and clear make the lookups below read the database instead of the instances still
        // held by the persistence context.
        em.flush();
        em.clear();

        CurrentAccount loaded = service.getLatestForAccNo("KK1");
        assertThat(loaded.getId()).isEqualTo(601L);
        assertThat(loaded.findInterest(InterestConditionType.SOLL).getId()).isEqualTo(2L);
        assertThat(loaded.findInterest(InterestConditionType.SOLL).getInterest().getCoupon()).isEqualByComparingTo("4.5");
        assertThat(loaded.findInterest(InterestConditionType.UEZ)).isNull();
        assertThat(service.getLatestForAccNo("KK3")).isNull();
        assertThat(service.findAllActive(DAY)).extracting(CurrentAccount::getId).containsExactly(601L);
        assertThat(service.findAllActive(DAY.plusDays(1))).isEmpty();
    }

    @Test
    void mergeKeepsStoredLimit() {
        CurrentAccount stored = currentAccount(601L, "KK1", "10000");
        CurrentAccount incoming = currentAccount(601L, "KK1", "20000");

        ProcessResult<CurrentAccount> result = service.updateFields(stored, incoming);
        // The incoming limit of 20000 is replaced by the stored 10000, so the stored limit stays,
        // and one warning reports the difference.
        assertThat(incoming.getAmount()).isEqualTo(eur("10000"));
        assertThat(stored.getAmount()).isEqualTo(eur("10000"));
        assertThat(result.getMessages().get(MessageLevel.WARNING)).hasSize(1);
        // An incoming version with the same limit yields no messages.
        assertThat(service.updateFields(stored, currentAccount(601L, "KK1", "10000")).getMessages()).isEmpty();
    }
}
