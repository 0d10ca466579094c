/*
 * Spring Data repository adding account-number lookup and a per-date query over result rows.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.currentAccount;

import de.ixbenix.cdl.core.model.contract.ContractRepository;

import java.time.LocalDate;
import java.util.List;

import org.springframework.data.jpa.repository.Query;

interface CurrentAccountRepository extends ContractRepository<CurrentAccount> {

    CurrentAccount findAllByAccount_AccountNumber(String accountNumber);

    /**
     * A contract is listed once even if several result rows share its id and the date.
     */
    @Query("SELECT DISTINCT ca FROM CurrentAccount ca, ResAccountContract rac WHERE rac.key.date=?1 and rac.key.depositId=ca.id")
    List<CurrentAccount> findAllActive(LocalDate date);


}
