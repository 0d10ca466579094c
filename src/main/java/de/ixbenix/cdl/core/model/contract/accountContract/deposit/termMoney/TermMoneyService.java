/*
 * Adapts the generic account-contract service to term deposits, reaching the database only through
 * the TermMoneyRepository queries. updateFields merges an incoming version into the stored one and
 * warns about each field it changes. findAllActive and isAlive both decide liveness from dates,
 * but with different boundaries. getLatestForAccNo chooses one deposit per account by its
 * redemption date.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.deposit.termMoney;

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
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;

/**
 * service für festgeld
 */
@Service("termMoneyService")
public class TermMoneyService extends AccountContractService<TermMoney, TermMoneyRepository> {


    public TermMoneyService(
            TermMoneyRepository repo,
            ResAccountContractRepository resultRepo,
            AccountBalanceRepository actualRepo,
            CurrencyPriceRepository currPriceRepo,
            CurrencyRepository curRepo)
    {
        super(repo, resultRepo, actualRepo, currPriceRepo, curRepo);
    }

    @Override
    protected ProcessResult<TermMoney> updateFields(TermMoney oldItem, TermMoney newItem)
    {
        // The result wraps oldItem, which is changed in place, so the caller gets back the stored
        // entity with the new values applied.
        ProcessResult<TermMoney> result = ProcessResult.of(oldItem);
        // Objects.equals treats two null dates as equal, so a null redemption date on both sides
        // produces no warning.
        if (!Objects.equals(oldItem.getDateRedemption(), newItem.getDateRedemption())) {
            oldItem.setDateRedemption(newItem.getDateRedemption());
            result.addMessage(Message.of("Vertragsende angepasst", MessageLevel.WARNING));
        }
        // This comparison relies on Amount.equals; each field that differs adds its own warning,
        // so a single call can add zero, one or two warnings.
        if (!Objects.equals(oldItem.getAmount(), newItem.getAmount())) {
            oldItem.setAmount(newItem.getAmount());
            result.addMessage(Message.of("Anlagesumme angepasst", MessageLevel.WARNING));
        }
        return result;
    }

    @Override
    @Transactional(readOnly = true, isolation = Isolation.SERIALIZABLE)
    public List<TermMoney> findAllActive(LocalDate date)
    {
        // The same date is used for both bounds: a deposit with valuta on day 1 and redemption on
        // day 10 matches for days 1 to 9. isAlive, by contrast, also counts day 10.
        return repo.findAllByDateRedemptionIsAfterAndValutaIsLessThanEqual(date, date);
    }

    @Override
    public TermMoney getLatestForAccNo(String accNo)
    {
        // An empty result returns null instead of throwing.
        List<TermMoney> allByAccNo = repo.findAllByAccount_AccountNumber(accNo);
        if (allByAccNo.isEmpty()) {
            return null;
        }
        // Sorting changes the list the repository returned. Because the order is descending, index
        // 0 holds the deposit with the latest redemption date.
        allByAccNo.sort(Comparator.comparing(TermMoney::getDateRedemption).reversed());
        return allByAccNo.get(0);
    }

    @Override
    public ExternalContractType getContractType()
    {
        return ExternalContractType.DEPOSITUM;
    }

    @Override
    public boolean isAlive(TermMoney contract, LocalDate repDate) {
        // Alive from the closing date through redemption, both inclusive; closing is compared by its
        // date part only.
        return !repDate.isBefore(contract.getClosing().toLocalDate()) && !repDate.isAfter(contract.getDateRedemption());
    }
}
