/*
 * Spring Data repository for ResEWB rows.
 */
package de.ixbenix.cdl.core.model.contract.result;

import java.time.LocalDate;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

interface ResEWBRepository extends JpaRepository<ResEWB,ResEWBPK> {
    /**
     * For each facility of contract ?1, the subquery picks the latest DATUM not after ?2, and all
     * of that facility's rows on that date are returned; rows on days 10 and 20 queried for day 15
     * give the day-10 rows.
     */
    @Query(value = "select rwb.* from RES_WERTBERICHTIGUNGEN rwb " + 
        "join (select rwb1.CTC, rwb1.FACILITY, max(rwb1.datum) datum " + 
        "       from RES_WERTBERICHTIGUNGEN rwb1 "+
        "       where rwb1.datum <= ?2 " + 
        " \t\t    and rwb1.CTC = ?1 " + 
        "       group by rwb1.CTC, rwb1.FACILITY) as rwb_max " + 
        "on rwb.ctc = rwb_max.CTC " + 
        "   and rwb.FACILITY = rwb_max.FACILITY " +
        "where rwb.CTC = ?1 " + 
        "   and rwb.DATUM = rwb_max.datum", nativeQuery = true)
    List<ResEWB> findLastOfContract(Long contractId, LocalDate date);

}
