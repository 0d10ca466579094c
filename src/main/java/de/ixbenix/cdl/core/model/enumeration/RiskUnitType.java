/*
 * Pairs each risk unit type with a one-letter cdlId and a description, and the letters differ from
 * the names, for example GVK uses C.
 */
package de.ixbenix.cdl.core.model.enumeration;

/**
 * Risk unit type - Obergruppe
 *
 */
public enum RiskUnitType {

    KNE("K", "KNE"),
    OE_KNE("R", "Ök. KNE"),
    GVK("C", "Gruppe verbundener Kunden");

    private final String cdlId;
    private final String description;

    private RiskUnitType(String cdlId, String description) {
        this.cdlId = cdlId;
        this.description = description;
    }

    public String getCdlId() {
        return cdlId;
    }

    public String getDescription() {
        return description;
    }
}
