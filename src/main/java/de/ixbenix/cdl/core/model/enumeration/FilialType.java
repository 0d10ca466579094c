/*
 * Pairs each constant with a one-letter cdlId that equals its name and with a German description.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum FilialType {

    F("F", "normale (unselbständige) Filiale/ Niederlassung"), 
    R("R", "Repräsentanz"),
    Z("Z", "(selbständige) Zweigniederlassung i.S.d. §§ 13ff HGB (in Dt. ins HR eingetragen)");

    /**
     * Both fields are final and are set once by the constructor.
     */
    private final String cdlId;
    private final String description;

    private FilialType(String cdlId, String description) {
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
