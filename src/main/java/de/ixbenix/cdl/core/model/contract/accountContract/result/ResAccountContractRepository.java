/*
 * Spring Data JPA repository for deposit results, keyed by their composite key.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.result;

import java.time.LocalDate;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ResAccountContractRepository extends JpaRepository<ResAccountContract, ResAccountContractPK> {

    /**
     * Key_Date reaches into the embedded key's date and returns every result type and correction
     * stored for that date.
     */
    List<ResAccountContract> findAllByKey_Date(LocalDate date);
}
