/*
 * Maps AUFWAND and ERTRAG to the one-letter string codes A and E.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum GuVAccountType {

    //Aufwand
    AUFWAND("A"), ERTRAG("E");

    private String cdlId;

    private GuVAccountType(String cdlId) {
        this.cdlId = cdlId;
    }

    public String getCdlId() {
        return cdlId;
    }

}
