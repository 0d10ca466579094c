/*
 * Maps each collateral type to an integer cdlId from 0 to 6, with NO_ENTRY as 0 and codes matching
 * declaration order.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum CollateralType {

    NO_ENTRY(0),
    BARSICHERHEIT(1),
    BONDSICHERHEIT(2),
    AKTIENSICHERHEIT(3),
    FONDSSICHERHEIT(4),
    SCRIPS_SICHERHEIT(5),
    IMMOBILIENSICHERHEIT(6);

    private Integer cdlId;

    private CollateralType(Integer cdlId) {
        this.cdlId = cdlId;
    }

    public Integer getCdlId() {
        return cdlId;
    }
}
