/*
 * Spring Data repository adding account-number lookup and a per-date query over result rows.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.deposit.callMoney;

import de.ixbenix.cdl.core.model.contract.ContractRepository;

import java.time.LocalDate;
import java.util.List;

import org.springframework.data.jpa.repository.Query;

interface CallMoneyRepository extends ContractRepository<CallMoney> {

    CallMoney findAllByAccount_AccountNumber(String accountNumber);

    /**
     * Result rows are matched by depositId, so a deal appears once per date even when several rows
     * match.
     */
    @Query(value = "SELECT DISTINCT cm FROM CallMoney cm, ResAccountContract rac WHERE rac.key.depositId=cm.id and rac.key.date=?1")
    List<CallMoney> findAllActive(LocalDate date);

}
