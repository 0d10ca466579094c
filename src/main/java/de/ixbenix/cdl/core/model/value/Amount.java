/*
 * Embeddable money value pairing an ISO currency code with a BigDecimal. Outside code can create
 * it only through of(), which normalizes the amount to two decimals. The object is then compared,
 * hashed and formatted by code and value together.
 */
package de.ixbenix.cdl.core.model.value;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.ixbenix.cdl.core.model.currency.Currency;
import de.ixbenix.cdl.core.model.utils.Helper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;

import lombok.NonNull;

@Embeddable
public class Amount implements Formattable, Serializable {
    @NotNull
    @Column(name = "CURRENCY")
    private String currencyIso;

    /**
     * The column's scale of 2 matches the scale that of() forces on every new amount.
     */
    @NotNull
    @Column(name = "AMOUNT", precision = Helper.PRECISION, scale = Helper.SCALE_AMOUNT)
    private BigDecimal amount;

    @Transient
    @JsonIgnore
    public boolean isEUR() {
        // These checks are kept out of persistence and JSON; a null code throws
        // NullPointerException.
        return this.currencyIso.equals("EUR");
    }

    @Transient
    @JsonIgnore
    public boolean isUSD() {
        return this.currencyIso.equals("USD");
    }

    @Transient
    @JsonIgnore
    public boolean isGBP() {
        return this.currencyIso.equals("GBP");
    }

    public static Amount of(@NonNull final Currency currency, @NonNull BigDecimal amount) {
        // HALF_EVEN sends ties to the even digit: 2.345 becomes 2.34, 2.355 becomes 2.36, and 5
        // becomes 5.00.
        amount = amount.setScale(Helper.SCALE_AMOUNT, RoundingMode.HALF_EVEN);
        return new Amount(currency.getIso(), amount);
    }

    private Amount(final String currencyIso, final BigDecimal amount) {
        this.currencyIso = currencyIso;
        this.amount = amount;
    }

    private Amount() {}

    public String getCurrencyIso() {
        return this.currencyIso;
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    private void setCurrencyIso(final String currencyIso) {
        this.currencyIso = currencyIso;
    }

    private void setAmount(final BigDecimal amount) {
        this.amount = amount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Amount)) return false;
        Amount other = (Amount) o;
        // BigDecimal.equals also compares scale, so amounts match reliably only because of() gives
        // them all scale 2.
        return Objects.equals(getCurrencyIso(), other.getCurrencyIso()) && Objects.equals(getAmount(), other.getAmount());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getCurrencyIso(), getAmount());
    }

    @Override
    public void formatTo(Formatter formatter, int flags, int width, int precision) {
        // Flags, width and precision are ignored, and output reads like "12.50 EUR".
        formatter.format("%s %s", this.amount, this.currencyIso);
    }

    @Override
    public String toString() {
        return "Amount(currencyIso=" + getCurrencyIso() + ", amount=" + getAmount() + ")";
    }
}
