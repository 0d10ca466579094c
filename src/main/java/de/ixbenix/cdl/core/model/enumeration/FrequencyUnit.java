package de.ixbenix.cdl.core.model.enumeration;

/**
 * Unit of a period or offset, stored as a one-letter code.
 */
public enum FrequencyUnit {

    DAY("D"),
    WEEK("W"),
    MONTH("M"),
    YEAR("Y");

    private String cdlId;

    private FrequencyUnit(String cdlId) {
        this.cdlId = cdlId;
    }

    public String getCdlId() {
        return cdlId;
    }
}
