package de.ixbenix.cdl.core.model.contract.accountContract.aval;

import static de.ixbenix.cdl.core.model.contract.TestContracts.contract;
import static de.ixbenix.cdl.core.model.contract.TestContracts.eur;
import static de.ixbenix.cdl.core.model.contract.TestContracts.external;
import static org.assertj.core.api.Assertions.assertThat;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.enumeration.AccountType;
import de.ixbenix.cdl.core.model.enumeration.AvalType;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class AvalServiceTest {

    private static final LocalDate DAY = LocalDate.of(2024, 3, 15);

    @Autowired
    private AvalService service;
    @Autowired
    private AvalRepository repo;

    private static Aval aval(Long id, Account account, LocalDate maturity) {
        return external(new Aval(contract(id, DAY.minusYears(1).atTime(10, 0), DAY.minusYears(1)), AvalType.MIETAVAL,
                account, "N", eur("5000"), "N", maturity, 1L, "N", 0L));
    }

    @Test
    void latestAndActive() {
        Account account = new Account("AV1", AccountType.EVENTUALVERBINDLICHKEIT, "EUR");
        repo.save(aval(501L, account, DAY.plusYears(1)));
        repo.save(aval(502L, account, DAY.plusYears(2)));

        assertThat(service.getLatestForAccNo("AV1").getId()).isEqualTo(502L);
    }
}
