/*
 * Maps each aval type to an integer cdlId from 0 to 6, with NO_ENTRY as 0 and the codes following
 * declaration order.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum AvalType {

    /** Kein verwaltungstechnischer Eintrag */
    NO_ENTRY(0),
    ANZAHLUNGSAVAL(1),
    BIETUNGSAVAL(2),
    GEWAEHRLEISTUNGSAVAL(3),
    MIETAVAL(4),
    PROZESSAVAL(5),
    ZOLLBUERGSCHAFT(6);

    private Integer cdlId;

    private AvalType(Integer cdlId) {
        this.cdlId = cdlId;
    }

    public Integer getCdlId() {
        return cdlId;
    }

}
