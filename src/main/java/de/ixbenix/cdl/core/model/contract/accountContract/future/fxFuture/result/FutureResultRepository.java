/*
 * Spring Data JPA repository for FutureResult rows, keyed by the Long contract id.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.future.fxFuture.result;

import org.springframework.data.jpa.repository.JpaRepository;

public interface FutureResultRepository extends JpaRepository<FutureResult, Long> {
  
}
