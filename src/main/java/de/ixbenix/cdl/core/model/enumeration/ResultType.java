/*
 * Maps result types to integer cdlIds with gaps, so the codes 1, 7, 14 and 22 are unused.
 */
package de.ixbenix.cdl.core.model.enumeration;

import javax.persistence.Id;

public enum ResultType {

    /** Kein verwaltungstechnischer Eintrag */
    NO_ENTRY(0),
    WERTPAPIER_BW_BESTAND(2),
    WERTPAPIER_FW_BESTAND(3),
    DEPOSITUM_BW_BESTAND(4),
    DEPOSITUM_FW_BESTAND(5),
    BETEILIGUNG_BW(6),
    CFD_BAR_KW(8),
    KREDIT_BW(9),
    CFD_BW(10),
    ZINSFUTURE_BW(11),
    REPO_BW(12),
    WERTPAPIERLEIHE_BW(13),
    EWB(15),
    PWB(16),
    STEUERN_LATENTE_AKTIVE(17),
    FX_FORWARD_BW(18),
    STOCK_FUTURE_BW(19),
    ZINSABGRENZUNG(20),
    SALDO_A_ODER_E(21),
    RECHNUNGSFORDERUNG_BW(23);

    /**
     * The code differs from ordinal(): WERTPAPIER_BW_BESTAND has ordinal 1 but cdlId 2, so persist
     * and compare getCdlId().
     */
    @Id
    private final Integer cdlId;

    private ResultType(Integer cdlId) {
        this.cdlId = cdlId;
    }

    public Integer getCdlId() {
        return cdlId;
    }
}
