package de.ixbenix.cdl.core.model.price;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.NonNull;

/**
 * Price for a StockFuture. <p/>
 * Be careful to create or modify prices.
 */
@Entity
@Table(name = "MD_STOCKFUTUREPRICES")
@Getter
public class StockFuturePrice {

    /**
     * The primary key is futureId, mdSource and dtTm, so a stock future can have one price per
     * source and timestamp.
     */
    @EmbeddedId
    private StockFuturePricePK key;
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
    public StockFuturePrice(StockFuturePricePK key, @NotNull BigDecimal price) {
        this.key = key;
        // Rounded to the column scale of 6 with HALF_EVEN. For example, 12.0000005 becomes
        // 12.000000. A null price throws NullPointerException here.
        this.price = price.setScale(6, RoundingMode.HALF_EVEN);
    }

    /**
     * Equality uses the key only. Price is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StockFuturePrice)) {
            return false;
        }
        StockFuturePrice that = (StockFuturePrice) o;
        return Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }

    /**
     * Needed by JPA only.
     */
    private StockFuturePrice() { }
}
