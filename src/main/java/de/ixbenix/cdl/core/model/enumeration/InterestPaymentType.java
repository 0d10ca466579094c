/*
 * Maps the three interest payment types to one-letter codes: N for PERIOD, U for UP_FRONT and T
 * for AT_TERMINATION.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum InterestPaymentType {

    PERIOD("N"),
    UP_FRONT("U"),
    AT_TERMINATION("T");

    private String cdlId;

    private InterestPaymentType(String cdlId) {
        this.cdlId = cdlId;
    }

    public String getCdlId() {
        return cdlId;
    }

}
