package de.ixbenix.cdl.core.model.contract.wepa;

import de.ixbenix.cdl.core.model.contract.ContractRepository;

import java.time.LocalDate;
import java.util.List;

import org.springframework.data.jpa.repository.Query;

/**
 * The inner join keeps the deals with a matching ActWePa row on that date; each deal comes back
 * once, however many rows match, and deals with no row that day are left out.
 */
interface WepaDealRepository extends ContractRepository<WepaDeal> {
    /** Find all WePa deals with an actual security balance on the given date. */
    @Query(
            "SELECT DISTINCT w FROM WepaDeal w JOIN ActWePa sb "
                    + "ON sb.isin=w.isin AND sb.depotNr=w.depotNr WHERE sb.date=?1")
    List<WepaDeal> findAllActive(LocalDate date);
}
