/*
 * Maps REUTERS to integer code 1 and BLOOMBERG to 2, and no constant uses 0.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum MarketDataSource {

    REUTERS(1),
    BLOOMBERG(2);

    private Integer cdlId;

    private MarketDataSource(Integer cdlId) {
        this.cdlId = cdlId;
    }

    public Integer getCdlId() {
        return cdlId;
    }

}
