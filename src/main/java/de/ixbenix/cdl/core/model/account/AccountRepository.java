package de.ixbenix.cdl.core.model.account;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Interface to easily communicate with the database table {@code E_ACCOUNTS}
 *
 * @see Account
 */
interface AccountRepository extends JpaRepository<Account, String> {
}
