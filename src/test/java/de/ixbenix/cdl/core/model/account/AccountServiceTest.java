/*
 * Integration tests of the account service and the balance repository, run in a Spring context.
 * Each test stores accounts, a GuV account and daily balances, then checks the lookups. Spring
 * rolls back each test's transaction, so both tests start from empty data and can reuse account
 * numbers.
 */
package de.ixbenix.cdl.core.model.account;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatNullPointerException;

import de.ixbenix.cdl.core.model.account.guvAccount.GuVAccount;
import de.ixbenix.cdl.core.model.account.guvAccount.GuvAccountRepository;
import de.ixbenix.cdl.core.model.contract.actual.AccountBalance;
import de.ixbenix.cdl.core.model.contract.actual.AccountBalanceRepository;
import de.ixbenix.cdl.core.model.enumeration.AccountType;
import de.ixbenix.cdl.core.model.enumeration.GuVAccountType;

import java.math.BigDecimal;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class AccountServiceTest {

    private static final LocalDate DAY = LocalDate.of(2024, 3, 15);

    @Autowired
    private AccountService service;
    @Autowired
    private AccountRepository accounts;
    @Autowired
    private GuvAccountRepository guvAccounts;
    @Autowired
    private AccountBalanceRepository balances;

    @Test
    void accountsAndBalances() {
        Account account = accounts.save(new Account("4711", AccountType.KONTOKORRENT, "EUR"));
        accounts.save(new Account("4712", AccountType.TAGESGELD, "EUR"));
        // The GuV account wraps its own account 9000. getById is expected to return it as a
        // GuVAccount, so a lookup by number also finds the subtype.
        guvAccounts.save(new GuVAccount(new Account("9000", AccountType.KUENSTLICHES_KONTO, "EUR"), "Zinsertrag",
                GuVAccountType.ERTRAG));
        balances.save(new AccountBalance("4711", new BigDecimal("100.00"), DAY.minusDays(1)));
        balances.save(new AccountBalance("4711", new BigDecimal("250.00"), DAY));
        balances.save(new AccountBalance("4712", new BigDecimal("7.00"), DAY));

        assertThat(service.getGuVAccounts()).extracting(GuVAccount::getName).containsExactly("Zinsertrag");
        assertThat(service.getById("9000")).get().isInstanceOf(GuVAccount.class);
        assertThat(service.getById("4711")).contains(account);
        // An unknown number gives an empty Optional rather than null.
        assertThat(service.getById("0815")).isEmpty();

        assertThat(service.getAllBalances("4711")).extracting(AccountBalance::getDate)
                .containsExactlyInAnyOrder(DAY.minusDays(1), DAY);
        assertThat(service.getBalancesByDate("4711", DAY)).get().extracting(AccountBalance::getBalance)
                .isEqualTo(new BigDecimal("250.00"));
        // Balances are looked up for the exact date only: DAY plus one has no row, so the 250.00
        // of DAY is not carried forward.
        assertThat(service.getBalancesByDate("4711", DAY.plusDays(1))).isEmpty();
        // A null account number must throw NullPointerException.
        assertThatNullPointerException().isThrownBy(() -> service.getBalancesByDate(null, DAY));
    }

    @Test
    void balanceRepositoryQueries() {
        balances.save(new AccountBalance("4711", new BigDecimal("100.00"), DAY.minusDays(3)));
        balances.save(new AccountBalance("4711", new BigDecimal("250.00"), DAY.minusDays(1)));
        balances.save(new AccountBalance("4712", new BigDecimal("7.00"), DAY.minusDays(1)));

        // Balances sit on DAY minus three (100.00) and DAY minus one (250.00), so the latest on or
        // before DAY is 250.00. DAY minus four comes before both and yields empty.
        assertThat(balances.findFirstByAccountNumberAndDateIsLessThanEqualOrderByDateDesc("4711", DAY))
                .get().extracting(AccountBalance::getBalance).isEqualTo(new BigDecimal("250.00"));
        assertThat(balances.findFirstByAccountNumberAndDateIsLessThanEqualOrderByDateDesc("4711", DAY.minusDays(4)))
                .isEmpty();
        // findAllByDate matches across accounts: both 4711 and 4712 have a row on DAY minus one.
        assertThat(balances.findAllByDate(DAY.minusDays(1))).extracting(AccountBalance::getAccountNumber)
                .containsExactlyInAnyOrder("4711", "4712");
        assertThat(balances.findAllByAccountNumberAndDate("4712", DAY.minusDays(1))).isPresent();
    }
}
