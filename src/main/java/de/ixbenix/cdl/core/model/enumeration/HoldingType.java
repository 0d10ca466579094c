/*
 * Maps holding types to the one-letter string codes A, H, L and N, the last one for NO_ENTRY.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum HoldingType {

    ANLAGE("A"),
    HANDEL("H"),
    LIQUI("L"),
    NO_ENTRY("N");

    private String cdlId;

    private HoldingType(String cdlId) {
        this.cdlId = cdlId;
    }

    public String getCdlId() {
        return cdlId;
    }

}
