package de.ixbenix.cdl.core.model.counterparty.relation;

import de.ixbenix.cdl.core.model.utils.IdCounterLong;

import java.util.List;

import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * Repository for counterparty relations.
 */
interface CounterpartyRelationRepository extends JpaRepository<CounterpartyRelation, CounterpartyRelationPK> {


    /**
     * Find all relationsToOthers of a given counterparty.
     * @param cty1 id of counterparty whose relations should be found. Relations are 'to other'.
     * @return List of all relations for the given counterparty.
     */
    @Query("SELECT cr FROM CounterpartyRelation cr" +
            " JOIN FETCH cr.cty2 cty" +
            " WHERE cr.key.ctyId1 = ?1 ")
    List<CounterpartyRelation> findAllRelationToOtherByCty(Long cty1);





    /**
     * Access specific relation with id of both parties
     * @param relationPK key of the relation
     * @return the relation with both counterparties fetched
     */
    @Query("SELECT cr FROM CounterpartyRelation cr" +
            " JOIN FETCH cr.cty1 cty1" +
            " JOIN FETCH cr.cty2 cty2" +
            " WHERE cr.key = ?1 ")
    CounterpartyRelation findByKeyWithCounterparties(CounterpartyRelationPK relationPK);


    /**
     * Find the number of relationsToOthers per counterparty.
     * Used to resolve those counterparties with most relationsToOthers.
     * @return List containing the counterparty ids and the number of relationsToOthers.
     */
    @Query("SELECT NEW de.ixbenix.cdl.core.model.utils.IdCounterLong(cb.key.ctyId1 , COUNT(*) as cnt) " +
            "FROM CounterpartyRelation cb " +
            "GROUP BY cb.key.ctyId1 " +
            "ORDER BY cnt DESC")
    List<IdCounterLong> findRelationToOtherCount(Pageable pageable);





    /**
     * Find all relationFromOthers of a given counterparty. <br>
     * Who are others for this counterparty, which are relationFromOthers to this relation
     * @param cty2 Id of counterparty whose relations should be found. Relations are 'from other'
     * @return List off all relations for the given company.
     */
    @Query("SELECT cr FROM CounterpartyRelation cr" +
            " JOIN FETCH cr.cty1 cty" +
            " WHERE cr.key.ctyId2 = ?1 ")
    List<CounterpartyRelation> findAllRelationFromOtherByCty(Long cty2);


    /**
     * Find the number of relationFromOthers of per counterparty.
     * choose the ones with the most relationFromOthers
     * @return List containing the counterparty ids and the number of relationFromOthers.
     */
    @Query("SELECT NEW de.ixbenix.cdl.core.model.utils.IdCounterLong(cb.key.ctyId2 , COUNT(*) as cnt) " +
            "FROM CounterpartyRelation cb " +
            "GROUP BY cb.key.ctyId2 " +
            "ORDER BY cnt DESC")
    List<IdCounterLong> findRelationFromOtherCount();


}
