/*
 * Spring Data JPA queries over account balances, with each query derived from its method name.
 */
package de.ixbenix.cdl.core.model.contract.actual;

import java.time.LocalDate;
import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AccountBalanceRepository extends JpaRepository<AccountBalance, AccountBalancePK> {
    List<AccountBalance> findAllByDate(LocalDate date);

    List<AccountBalance> findAllByAccountNumber(String accountNumber);

    /**
     * Returns the latest balance on or before limitDate: it filters date <= limitDate, sorts
     * newest first and takes the first row, or gives an empty Optional if there is none.
     */
    Optional<AccountBalance>findFirstByAccountNumberAndDateIsLessThanEqualOrderByDateDesc(String accountNumber, LocalDate limitDate);

    /**
     * Matches the full key, so at most one row qualifies.
     */
    Optional<AccountBalance> findAllByAccountNumberAndDate(String accountNumber, LocalDate date);
}
