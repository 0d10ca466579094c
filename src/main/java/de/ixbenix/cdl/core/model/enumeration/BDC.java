package de.ixbenix.cdl.core.model.enumeration;

/**
 * Business day convention
 */
public enum BDC {

    /**
     * Es ist keine Bankarbeitstagsanpassung vorgesehen.
     */
    NO_SPECIFICATION(0),

    /**
     * Es ist keine Bankarbeitstagsanpassung vorgesehen. Diese Regelung entspricht im Wesentlichen
     * der Bedeutung von 0.
     */
    NO_ADJUSTMENT(1),

    /**
     * Wenn ein fälliger Zahlungstag kein Bankarbeitstag ist, vom Fälligkeitstag mit schrittweisen
     * Vorzeichenwechsel als Änderungsschritt auf den ersten folgenden Bankarbeitstag,
     */
    FOLLOWING(2),

    /**
     * wie 2 jedoch abweichend auf den ersten vorangehenden Bankarbeitstag,
     */
    PREVIOUS(3),

    /**
     * wie 2, jedoch begrenzt auf den letzten Bankarbeitstag im Monat,
     */
    MODIFIED_FOLLOWING(4),

    /**
     * wie 3, jedoch begrenzt auf den ersten Bankarbeitstag im Monat.
     */
    MODIFIED_PREVIOUS(5);

    /**
     * NO_SPECIFICATION and NO_ADJUSTMENT mean nearly the same but carry distinct codes 0 and 1, so
     * merging them would change stored values.
     */
    private Integer cdlId;

    private BDC(Integer cdlId) {
        this.cdlId = cdlId;
    }

    /**
     * Never null here, since every constant passes a literal.
     */
    public Integer getCdlId() {
        return cdlId;
    }
}
