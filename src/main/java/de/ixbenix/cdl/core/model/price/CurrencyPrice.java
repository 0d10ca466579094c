package de.ixbenix.cdl.core.model.price;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.NonNull;

/**
 * Price for a currency. <p/>
 * Be careful to create or modify prices.
 */
@Entity
@Table(name = "MD_CURRENCIES")
@Getter
public class CurrencyPrice {

    /**
     * The primary key is currency, mdSource and dtTm, so a currency can have one price per source
     * and timestamp.
     */
    @EmbeddedId
    private CurrencyPricePK key;
    @Column(name = "PRICE", precision = 21, scale = 6)
    @NotNull
    @NonNull
    private BigDecimal price;

    /**
     * Constructor <p/>
     * Be careful to create or modify prices.
     *
     * @param key   primary key
     * @param price price
     */
    public CurrencyPrice(CurrencyPricePK key, @NotNull BigDecimal price) {
        this.key = key;
        // Rounded to the column scale of 6 with HALF_EVEN.
        this.price = price.setScale(6, RoundingMode.HALF_EVEN);
    }

    /**
     * Needed by JPA only.
     */
    private CurrencyPrice() { }
}
