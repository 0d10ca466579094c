/*
 * Maps each source system to an integer cdlId from 1 to 22 in declaration order, so getCdlId()
 * equals ordinal() plus one, and BROKERBASE_10_2 is 22.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum SourceSystem {

    BROKERBASE(1), EFDIS(2), DATEV(3), MT4(4), EOS(5), LENDINVEST(6), BARAK(7), KSEYE(8), ATTF(9), FSP(10), MARKET_INVOICE(11), LH_ASIAN(12), EFA_SME(
            13), BBF(14), NUCLEUS(15), SULZER(16), GIB(17), MONEGA(18), WEPA_MITTEILUNG(19), NBT(20), ORBIS(21), BROKERBASE_10_2(
                    22);

    private Integer cdlId;

    private SourceSystem(Integer cdlId) {
        this.cdlId = cdlId;
    }

    public Integer getCdlId() {
        return cdlId;
    }

}
