/*
 * Maps each account type to an integer cdlId, 0 to 7 in declaration order, so ordinal() equals
 * getCdlId() for every constant.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum AccountType {

    /** No entry */
    NO_ENTRY(0),
    MT4_MARGIN(1),
    TAGESGELD(2),
    TERMINGELD(3),
    KREDITKONTO(4),
    KONTOKORRENT(5),
    KUENSTLICHES_KONTO(6),
    EVENTUALVERBINDLICHKEIT(7);

    private Integer cdlId;

    private AccountType(Integer cdlId) {
        this.cdlId = cdlId;
    }

    public Integer getCdlId() {
        return cdlId;
    }
}
