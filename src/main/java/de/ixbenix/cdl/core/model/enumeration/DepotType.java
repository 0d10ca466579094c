/*
 * Maps each depot type to an integer cdlId from 0 to 3, with NO_ENTRY as 0.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum DepotType {
    NO_ENTRY(0),
    DEPOT_A(1),
    DEPOT_B(2),
    ART_LOOK_THROUGH(3);

    private Integer cdlId;

    private DepotType(Integer cdlId) {
        this.cdlId = cdlId;
    }

    public Integer getCdlId() {
        return cdlId;
    }
}
