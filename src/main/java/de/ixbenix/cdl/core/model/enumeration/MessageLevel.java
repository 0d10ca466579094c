/*
 * Three severity levels, and declaration order makes compareTo rank OKAY below WARNING below
 * ERROR.
 */
package de.ixbenix.cdl.core.model.enumeration;

public enum MessageLevel {
    OKAY,
    WARNING,
    ERROR;
}
