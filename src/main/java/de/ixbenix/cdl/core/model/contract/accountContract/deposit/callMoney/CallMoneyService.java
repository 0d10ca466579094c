/*
 * Spring service for call money deals that hands the five repositories to AccountContractService
 * and fills in its hooks with the account-number lookup, the per-date active list, the DEPOSITUM
 * contract type and a liveness test that is true for every deal.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.deposit.callMoney;

import de.ixbenix.cdl.core.model.contract.accountContract.AccountContractService;
import de.ixbenix.cdl.core.model.contract.accountContract.result.ResAccountContractRepository;
import de.ixbenix.cdl.core.model.contract.actual.AccountBalanceRepository;
import de.ixbenix.cdl.core.model.currency.CurrencyRepository;
import de.ixbenix.cdl.core.model.enumeration.ExternalContractType;
import de.ixbenix.cdl.core.model.price.CurrencyPriceRepository;
import de.ixbenix.cdl.core.model.value.ProcessResult;

import java.time.LocalDate;
import java.util.List;

import org.springframework.stereotype.Service;

@Service("callMoneyService")
public class CallMoneyService extends AccountContractService<CallMoney, CallMoneyRepository> {

    public CallMoneyService(CallMoneyRepository repo, ResAccountContractRepository resultRepo, AccountBalanceRepository actualRepo, CurrencyPriceRepository currPriceRepo, CurrencyRepository curRepo) {
        super(repo, resultRepo, actualRepo, currPriceRepo, curRepo);
    }

    @Override
    public CallMoney getLatestForAccNo(String accNo) {

        // Null comes back when no deal has this number; more than one match makes Spring Data
        // throw.
        return repo.findAllByAccount_AccountNumber(accNo);

    }

    @Override
    protected ProcessResult<CallMoney> updateFields(CallMoney oldItem, CallMoney newItem) {
        // The stored item is returned unchanged with no messages, so no incoming field replaces
        // it.
        return ProcessResult.of(oldItem);
    }

    @Override
    public List<CallMoney> findAllActive(LocalDate date) {
        return repo.findAllActive(date);
    }

    @Override
    public ExternalContractType getContractType() {
        return ExternalContractType.DEPOSITUM;
    }

    @Override
    public boolean isAlive(CallMoney contract, LocalDate repDate) {
        return true;
    }
}
