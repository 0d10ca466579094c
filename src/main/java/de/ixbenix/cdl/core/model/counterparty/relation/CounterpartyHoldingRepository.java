package de.ixbenix.cdl.core.model.counterparty.relation;

import de.ixbenix.cdl.core.model.utils.IdCounterLong;

import java.util.List;

import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * Repository for counterparty holdings
 */
interface CounterpartyHoldingRepository extends JpaRepository<CounterpartyHolding, CounterpartyHoldingPK> {

    /**
     * Find owner of a given counterparty.
     * @param participation id of counterparty whose owners should be found. Holding is here.
     * @return List of all holdings for the given company.
     */
    @Query("SELECT ctyHold FROM CounterpartyHolding ctyHold " +
            " JOIN FETCH ctyHold.participation participation " +
            " JOIN FETCH ctyHold.participant participant" +
            " WHERE ctyHold.key.participationId = ?1 " +
            "ORDER BY participant.name asc")
    List<CounterpartyHolding> findOwner(Long participation);


    /**
     * Find the number of owners per counterparty.
     * choose the ones with the most owners
     * @return List containing the counterparty ids and the number of owners.
     */
    @Query("SELECT NEW de.ixbenix.cdl.core.model.utils.IdCounterLong(ctyHold.key.participationId, COUNT(*) as cnt) "
            + "FROM CounterpartyHolding ctyHold "
            + "GROUP BY ctyHold.key.participationId "
            + "ORDER BY cnt DESC")
    List<IdCounterLong> findOwnerCount(Pageable pageable);



    /**
     * Find shares of a given counterparty.
     * @param participant id of counterparty from whom we search holdings
     * @return List of all holdings for the given counterparty.
     */
    @Query("SELECT ctyHold FROM CounterpartyHolding ctyHold " +
            " JOIN FETCH ctyHold.participation participation " +
            " JOIN FETCH ctyHold.participant participant" +
            " WHERE ctyHold.key.participantId = ?1 " +
            "ORDER BY participation.name asc")
    List<CounterpartyHolding> findShares(Long participant);


    /**
     * Resolve the number of shares per counterparty.
     * choose the ones with the most shares
     * @return List containing the counterparty ids and the number of shares.
     */
    @Query("SELECT NEW de.ixbenix.cdl.core.model.utils.IdCounterLong(ctyHold.key.participantId, COUNT(*) as cnt) "
            + "FROM CounterpartyHolding ctyHold "
            + "GROUP BY ctyHold.key.participantId "
            + "ORDER BY cnt DESC")
    List<IdCounterLong> findShareCount(Pageable pageable);


}
