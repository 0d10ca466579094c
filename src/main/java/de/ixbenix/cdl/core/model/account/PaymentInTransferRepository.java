/*
 * Package-private Spring Data repository for PaymentInTransfer, keyed by account number.
 */
package de.ixbenix.cdl.core.model.account;

import org.springframework.data.jpa.repository.JpaRepository;

interface PaymentInTransferRepository extends JpaRepository<PaymentInTransfer, String> {

}
