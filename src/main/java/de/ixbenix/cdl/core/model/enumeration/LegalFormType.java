/*
 * Maps the three legal form types to the one-letter codes N, J and Z.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum LegalFormType {

    NATUERLICH("N"), JURISTISCH("J"), ZUSAMMEN("Z");

    private String cdlId;

    private LegalFormType(String cdlId) {
        this.cdlId = cdlId;
    }

    public String getCdlId() {
        return cdlId;
    }

}
