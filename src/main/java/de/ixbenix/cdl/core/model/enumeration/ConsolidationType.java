/*
 * Maps the three consolidation levels to the one-letter string codes N, T and V.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum ConsolidationType {

    NO("N"), PARTLY("T"), FULL("V");

    private String cdlId;

    private ConsolidationType(String cdlId) {
        this.cdlId = cdlId;
    }

    public String getCdlId() {
        return cdlId;
    }

}
