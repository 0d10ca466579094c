package de.ixbenix.cdl.core.model.account.guvAccount;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Interface to easily communicate with the database table {@code E_GUV_ACCOUNTS}
 *
 * @see GuVAccount
 */
public interface GuvAccountRepository extends JpaRepository<GuVAccount, String> {
}
