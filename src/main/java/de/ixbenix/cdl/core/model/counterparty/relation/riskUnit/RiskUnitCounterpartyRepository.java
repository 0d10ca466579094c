package de.ixbenix.cdl.core.model.counterparty.relation.riskUnit;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * Repository for the RISIKOEINHEIT_CTYS table.
 *
 */
interface RiskUnitCounterpartyRepository extends JpaRepository<RiskUnitCounterparty, RiskUnitCounterpartyPK> {

    /**
     * Liefert die Zuordnungen von Risikoeinheiten zu einem Kunden
     * @param cty - {@link Counterparty#getId()}
     * @return  Liste der Zuordnungen
     */
    List<RiskUnitCounterparty> findAllByKey_Cty(Long cty);

    /**
     * Liefert die Zuordnungen von Risikoeinheiten zu einem Kunden .. include risikoeinheit
     * @param cty - {@link Counterparty#getId()}
     * @return  Liste der Zuordnungen
     */
    @Query("SELECT ructy FROM RiskUnitCounterparty ructy JOIN RiskUnit ru   " +
            "on ru.id = ructy.key.riskUnitId WHERE ructy.key.cty = ?1 ")
    List<RiskUnitCounterparty> findAllWithRiskUnitByKey_Cty(Long cty);

    /**
     * Zaehlt die Zuordnungen zu einer Risikoeinheit.
     */
    long countKey_RiskUnitIdByKey_RiskUnitId(long riskUnitId);
}
