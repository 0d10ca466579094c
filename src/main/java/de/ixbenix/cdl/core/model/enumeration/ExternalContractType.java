/*
 * Maps each external contract type to a Long cdlId from 0 to 8, with NO_ENTRY as 0 and codes in
 * declaration order.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum ExternalContractType {
    NO_ENTRY(0L),
    DEPOSITUM(1L),
    KONTOKORRENT(2L),
    CFD_DEAL(3L),
    CFD_MARGINACCOUNT(4L),
    KREDITVERTRAG(5L),
    AVAL(6L),
    KREDITANKAUF(7L),
    RECHNUNGSANKAUF(8L);

    private Long cdlId;

    private ExternalContractType(Long cdlId) {
        this.cdlId = cdlId;
    }

    public Long getCdlId() {
        return cdlId;
    }

}
