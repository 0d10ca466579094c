/*
 * Spring Data derives both queries from the method names: one filters on the account number of the
 * linked account, and the other finds deposits that redeem after one date and have a valuta on or
 * before another.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.deposit.termMoney;

import de.ixbenix.cdl.core.model.contract.ContractRepository;

import java.time.LocalDate;
import java.util.List;

/**
 * repo für termmoney
 */
interface TermMoneyRepository extends ContractRepository<TermMoney> {

    public List<TermMoney> findAllByAccount_AccountNumber(String accountNumber);

    List<TermMoney> findAllByDateRedemptionIsAfterAndValutaIsLessThanEqual(LocalDate redemption, LocalDate date);
}
