/*
 * Maps each DCC constant to its string cdlId, such as ACT_360 to act360 and THIRTY_E_360 to
 * 30E360, so match codes with getCdlId() and not name().
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum DCC {

    ACT_ACT("actact"),
    ACT_365("act365"),
    ACT_360("act360"),
    THIRTY_360("30360"),
    THIRTY_E_360("30E360"),
    THIRTY_E_360_ISDA_2006("30E360ISDA2006"),
    ACT_ACT_BOND("actactBond"),
    ACT_365_MOD("act365mod"),
    ACT_365_25("act36525"),
    ONE_OVER_ONE("1over1");

    private String cdlId;

    private DCC(String cdlId) {
        this.cdlId = cdlId;
    }

    public String getCdlId() {
        return cdlId;
    }
}
