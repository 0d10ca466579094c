package de.ixbenix.cdl.core.model.contract;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.contract.contractCounterparty.ContractCounterparty;
import de.ixbenix.cdl.core.model.contract.loanAgreement.LoanAgreement;
import de.ixbenix.cdl.core.model.contract.loanAgreement.facility.CreditFacility;
import de.ixbenix.cdl.core.model.currency.Currency;
import de.ixbenix.cdl.core.model.enumeration.AccountType;
import de.ixbenix.cdl.core.model.enumeration.BDC;
import de.ixbenix.cdl.core.model.enumeration.ContractRole;
import de.ixbenix.cdl.core.model.enumeration.DCC;
import de.ixbenix.cdl.core.model.enumeration.ExternalContractType;
import de.ixbenix.cdl.core.model.enumeration.FrequencyUnit;
import de.ixbenix.cdl.core.model.enumeration.SourceSystem;
import de.ixbenix.cdl.core.model.external.ExternalSourceContract;
import de.ixbenix.cdl.core.model.interest.Interest;
import de.ixbenix.cdl.core.model.temporal.Offset;
import de.ixbenix.cdl.core.model.temporal.Period;
import de.ixbenix.cdl.core.model.temporal.PointInTime;
import de.ixbenix.cdl.core.model.temporal.SimplePeriod;
import de.ixbenix.cdl.core.model.value.Amount;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * Contract headers for the tests of the contract services: two counterparties, one external id.
 */
public final class TestContracts {

    public static final Currency EUR = new Currency("EUR", "Euro", "978");

    private TestContracts() {
    }

    public static Contract contract(Long id, LocalDateTime closing, LocalDate valuta) {
        List<ContractCounterparty> counterparties = new ArrayList<>(List.of(
                new ContractCounterparty(1L, ContractRole.KREDITNEHMER, 0L, closing.toLocalDate()),
                new ContractCounterparty(2L, ContractRole.KREDITGEBER, 0L, closing.toLocalDate())));
        return new Contract(id, "Vertrag " + id, 1L, closing, "CET", 1, 1, 1L, valuta, "CET", "N", 0L, 0L, "N", 3L,
                counterparties);
    }

    /** Gives the contract its one external id, as every stored contract has. */
    public static <T extends Contract> T external(T contract) {
        contract.setExternalContract(new ExternalSourceContract(SourceSystem.EFDIS, "Q" + contract.getId(), 1L,
                ExternalContractType.NO_ENTRY, "N"));
        return contract;
    }

    /** A new loan agreement (id null) with the given facilities. */
    public static LoanAgreement loan(LocalDate valuta, CreditFacility... facilities) {
        return external(LoanAgreement.of(contract(null, valuta.atTime(9, 0), valuta), eur("1000000"), "N", null, "N",
                "N", "N", "N", "N", "N", new ArrayList<>(List.of(facilities)), List.of()));
    }

    /** An offset definition of no days; offsets are stored before the points in time that use them. */
    public static Offset noOffset() {
        return new Offset(0, FrequencyUnit.DAY, "B", BDC.NO_ADJUSTMENT);
    }

    /** A new facility on its own new account, running one year. */
    public static CreditFacility facility(String accountNumber, String nominal, Offset none) {
        SimplePeriod year = new SimplePeriod(null, new PointInTime(null, LocalDate.of(2024, 1, 1), 0, none, "N"),
                new PointInTime(null, LocalDate.of(2024, 12, 31), 0, none, "N"));
        return new CreditFacility(null, "Linie " + accountNumber, eur(nominal), 1L, year, 1L, null, "N",
                BigDecimal.ZERO, "N", BigDecimal.ZERO, 1L, new Account(accountNumber, AccountType.KREDITKONTO, "EUR"));
    }

    /** A stored interest definition, as the interest conditions of accounts reference one. */
    public static Interest storedInterest(EntityManager em, String coupon) {
        Period monthly = new Period(1, FrequencyUnit.MONTH, BDC.FOLLOWING);
        em.persist(monthly);
        Interest interest = new Interest(null, new BigDecimal(coupon), DCC.ACT_360, "N", monthly, "N", null, null);
        em.persist(interest);
        return interest;
    }

    public static Amount eur(String amount) {
        return Amount.of(EUR, new BigDecimal(amount));
    }
}
