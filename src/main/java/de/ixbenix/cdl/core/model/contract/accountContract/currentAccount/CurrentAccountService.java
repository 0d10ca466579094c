/*
 * Spring service for current accounts that hands the five repositories to AccountContractService
 * and fills in its hooks: lookup by account number, the per-date active list, the external
 * contract type and the liveness test. On update it keeps the stored limit and reports an
 * attempted change as a warning.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.currentAccount;

import de.ixbenix.cdl.core.model.contract.accountContract.AccountContractService;
import de.ixbenix.cdl.core.model.contract.accountContract.result.ResAccountContractRepository;
import de.ixbenix.cdl.core.model.contract.actual.AccountBalanceRepository;
import de.ixbenix.cdl.core.model.currency.CurrencyRepository;
import de.ixbenix.cdl.core.model.enumeration.ExternalContractType;
import de.ixbenix.cdl.core.model.enumeration.MessageLevel;
import de.ixbenix.cdl.core.model.price.CurrencyPriceRepository;
import de.ixbenix.cdl.core.model.value.Message;
import de.ixbenix.cdl.core.model.value.ProcessResult;

import java.time.LocalDate;
import java.util.List;
import java.util.Objects;

import org.springframework.stereotype.Service;

@Service("currentAccountService")
public class CurrentAccountService extends AccountContractService<CurrentAccount, CurrentAccountRepository> {

    protected CurrentAccountService(CurrentAccountRepository repo, ResAccountContractRepository resultRepo, AccountBalanceRepository actualRepo, CurrencyPriceRepository currPriceRepo, CurrencyRepository curRepo) {
        super(repo, resultRepo, actualRepo, currPriceRepo, curRepo);
    }

    @Override
    public CurrentAccount getLatestForAccNo(String accNo) {

        // Spring Data returns null when no contract has this account number and throws when more
        // than one does.
        return repo.findAllByAccount_AccountNumber(accNo);

    }

    @Override
    protected ProcessResult<CurrentAccount> updateFields(CurrentAccount oldItem, CurrentAccount newItem) {

        ProcessResult<CurrentAccount> result = ProcessResult.of(newItem);

        // When the limits differ, for example old 5000 and new 8000, the new item is reset to 5000
        // and the result carries a warning; equal amounts pass with no message.
        if(!Objects.equals(oldItem.getAmount(), newItem.getAmount())) {
            newItem.setAmount(oldItem.getAmount());
            result.addMessage(Message.of("Limit und Währung angepasst", MessageLevel.WARNING));
        }

        return result;
    }

    @Override
    public List<CurrentAccount> findAllActive(LocalDate date) {
        return repo.findAllActive(date);
    }
    @Override
    public ExternalContractType getContractType() {
       return ExternalContractType.KONTOKORRENT;
    }

    @Override
    public boolean isAlive(CurrentAccount contract, LocalDate repDate) {
        // Every current account counts as alive, whatever the reporting date.
        return true;
    }
}
