/*
 * Maps interest condition types to string codes, and HAB1 to HAB4 carry HAL1 to HAL4, so name()
 * and getCdlId() differ for those constants.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum InterestConditionType {

    UEZ("UEZ"),
    SOLL("SOLL"),
    HAB1("HAL1"),
    HAB2("HAL2"),
    HAB3("HAL3"),
    HAB4("HAL4");

    private String cdlId;

    private InterestConditionType(String cdlId) {
        this.cdlId = cdlId;
    }

    public String getCdlId() {
        return cdlId;
    }

}
