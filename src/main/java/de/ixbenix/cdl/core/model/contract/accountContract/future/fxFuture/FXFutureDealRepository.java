/*
 * Loads FX futures deals that are still open at a given point in time.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.future.fxFuture;

import de.ixbenix.cdl.core.model.contract.ContractRepository;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.jpa.repository.Query;

/**
 * repository für FxFUture
 */
interface FXFutureDealRepository extends ContractRepository<FXFutureDeal> {

    /**
     * For year Y and month 5, a deal matches if its delivery is in a later year, or in year Y in
     * month 5 or later, and its closing timestamp is at or before the given one.
     */
    @Query("Select fx " +
            "FROM FXFutureDeal fx " +
            "WHERE (fx.yearDelivery>?1 OR (fx.yearDelivery=?1 AND fx.monthDelivery>=?2)) AND fx.closing <= ?3")
    List<FXFutureDeal> findAllActive(int year, int month, LocalDateTime closing);
}
