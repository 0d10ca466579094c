/*
 * Loads risk units by id and, through one query, by a counterparty they are linked to.
 */
package de.ixbenix.cdl.core.model.counterparty.relation.riskUnit;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * Repository for the RISIKOEINHEITEN table.
 *
 */
interface RiskUnitRepository extends JpaRepository<RiskUnit, Long> {

    /**
     * The inner fetch join drops every unit that has no link to the given counterparty.
     */
    @Query("SELECT ru FROM RiskUnit ru JOIN FETCH ru.riskUnitCounterparties ruCty WHERE ruCty.key.cty = ?1 ")
    List<RiskUnit> findWithRiskUnitCounterpartyByKey_Cty(Long cty);
}
