/*
 * Shared static helpers for the model: numeric scale constants, date and number formats, and small
 * null-tolerant utilities for strings, dates, rounding, class hierarchy checks and tokenizing.
 */
package de.ixbenix.cdl.core.model.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class Helper {
    public static final int SCALE_P = 6; // Prozentsatz
    /**
     * Amount uses SCALE_AMOUNT and PRECISION for its column definition and for the scale it sets
     * in of().
     */
    public static final int SCALE_AMOUNT = 2;
    public static final int PRECISION = 21;

    public static DateTimeFormatter DATE_TIME_FORMAT_ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    public static DateTimeFormatter DATE_FORMAT_ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static DateTimeFormatter DATE_FORMAT_yyyyMM = DateTimeFormatter.ofPattern("yyyyMM");
    public static String DATE_FORMAT_STRING = "yyyy-MM-dd";

    /**
     * The pattern prints at least one integer digit and up to two decimals, dropping trailing
     * zeros: 3.10 gives "3.1" and 0.5 gives "0.5".
     */
    public static NumberFormat TWO_DECIMALS_FORMAT = new DecimalFormat("#0.##");

    public static final boolean isNullOrEmpty(final String s) {
        if (s == null) return true;
        return s.isEmpty();
    }

    /**
     * When the dates are equal, date2 is returned; a null argument throws NullPointerException.
     */
    public static final LocalDate min(final LocalDate date1, final LocalDate date2) {
        if (date1.isBefore(date2)) return date1;
        return date2;
    }

    /**
     * Scales up by 10^digits, rounds to a long and scales back: 1.2345 with 2 digits gives
     * 123.44…, which rounds to 123 and then becomes 1.23.
     */
    public static final double roundTo(final double doubleIn, final short digits) {
        double tmp = Math.pow(10, digits);
        return (Math.round(doubleIn * tmp) / tmp);
    }

    /**
     * Walks only the superclass chain, never interfaces: Integer against Number is true, and
     * Integer against Comparable is false.
     */
    public static final boolean instanceOf(final Class<?> classToCheck, final Class<?> baseClass) {
        if (classToCheck == null)
            return false;

        if (baseClass == null)
            return false;

        if (baseClass.equals(classToCheck))
            return true;
        else if (classToCheck.getSuperclass() != null)
            return instanceOf(classToCheck.getSuperclass(), baseClass);

        return false;
    }

    /**
     * Returns null instead of throwing once the tokenizer is exhausted.
     */
    public static final String getNextToken(final StringTokenizer tokenizer) {
        String token = null;
        try {
            token = tokenizer.nextToken();
        } catch (final NoSuchElementException ex) {
            // do Nothing
        }

        return token;
    }

    public static final String getTruncatedString(final String string, final int maxlen) {
        // ("abcdef", 3) gives "abc"; a shorter string comes back whole, and a null string or
        // negative maxlen throws.
        return string.substring(0, Math.min(string.length(), maxlen));
    }
}
