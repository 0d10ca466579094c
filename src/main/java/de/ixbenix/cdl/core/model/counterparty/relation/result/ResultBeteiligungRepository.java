package de.ixbenix.cdl.core.model.counterparty.relation.result;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repository für Ergebnisse der Beteiligungen.
 *
 */
public interface ResultBeteiligungRepository extends JpaRepository<ResultBeteiligung, ResultBeteiligungPK> {
    /**
     * Liefert Liste von Beteiligungsergebnissen zu einem Beteiligten.
     * Welche Versionen von Ergebnissen der Beteiligten es gibt, kann ueber das Datum des Schluessels abgelesen werden.
     * @param beteiligterId - {@link ResultBeteiligungPK#getBeteiligterId()}
     * @return Liste der {@link ResultBeteiligung} des Beteiligten.
     */
    List<ResultBeteiligung> findAllByKey_BeteiligterId(Long beteiligterId);

    /**
     * Liefert das Ergebnis mit dem neuesten Datum zu einer Beteiligung.
     * @param beteiligungsId - {@link ResultBeteiligungPK#getBeteiligungId()}
     * @return {@link ResultBeteiligung}
     */
    ResultBeteiligung findFirstByKey_BeteiligungIdOrderByKey_DateDesc(Long beteiligungsId);
}
