/*
 * Pairs each book type with a one-letter string cdlId, and NO_ENTRY uses N.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum BookType {

    ANLAGE("A"),
    HANDEL("H"),
    NO_ENTRY("N");

    private String cdlId;

    private BookType(String cdlId) {
        this.cdlId = cdlId;
    }

    public String getCdlId() {
        return cdlId;
    }
}
