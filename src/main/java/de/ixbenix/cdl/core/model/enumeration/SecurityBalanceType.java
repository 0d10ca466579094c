/*
 * Maps the two balance types to the codes V for VALUTA and T for TRADING.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum SecurityBalanceType {

    VALUTA("V"),
    TRADING("T");

    private String cdlId;

    private SecurityBalanceType(String cdlId) {
        this.cdlId = cdlId;
    }

    public String getCdlId() {
        return cdlId;
    }

}
