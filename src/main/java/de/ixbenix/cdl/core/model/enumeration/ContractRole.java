/*
 * Maps each contract role to an integer cdlId, grouped by product area, with NO_ENTRY as 0.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum ContractRole {

    NO_ENTRY(0),

    // Kredit
    KREDITNEHMER(1), KREDITGEBER(2), MANDATED_LEAD_ARRANGER(3), BOOKRUNNER(4),

    // Garantie
    GARANTIEGEBER(5),

    // Kräftedreieck
    BUYER(6), SELLER(7), MAKLER(8),

    // Bond etc
    EMITTENT(9),

    //Cash-/ Securities Lending
    CASH_LENDER(12), CASH_BORROWER(13), SECURITY_LENDER(14), SECURITY_BORROWER(15),

    // andere
    ISSUING_BANK(17), KOORDINATOR(18),

    // "Waehrungen 1..12"
    BUYER_CURRENCY_1(24), SELLER_CURRENCY_1(25),

    // Deposit
    DEPOSIT_INVESTOR(34), DEPOSIT_RECEIVER(35),

    // Future
    FUTURE_LONG(36), FUTURE_SHORT(37),

    ACCOUNT_OWNER(38), ACCOUNT_MANAGER(39),

    // Aval Rollen
    GUARANTEE_AVAL(40), ORIGINAL_DEBTOR_AVAL(41), CREDITOR_AVAL(42);

    /**
     * The codes have gaps, so ordinal() is not the cdlId: CASH_LENDER is the eleventh constant,
     * with ordinal 10, yet it carries 12, so store or compare getCdlId() instead.
     */
    private Integer cdlId;

    private ContractRole(Integer cdlId) {
        this.cdlId = cdlId;
    }

    public Integer getCdlId() {
        return cdlId;
    }
}
