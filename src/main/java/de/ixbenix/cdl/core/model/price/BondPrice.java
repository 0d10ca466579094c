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
 * Price for a bond, the ISIN is taken from an embedded PK. <p/>
 * Be careful to create or modify prices.
 */
@Entity
@Table(name = "MD_BONDPRICES")
@Getter
public class BondPrice {

    @EmbeddedId
    private BondPricePK key;
    @Column(name = "PRICE", precision = 21, scale = 6)
    @NotNull
    @NonNull
    private BigDecimal price;
    @Column(name = "DIRTYPRICE", precision = 21, scale = 6)
    @NotNull
    @NonNull
    private BigDecimal dirtyPrice;

    /**
     * Constructor <p/>
     * Be careful to create or modify prices.
     *
     * @param key        primary key
     * @param price      clean price
     * @param dirtyPrice dirty price
     */
    public BondPrice(BondPricePK key, @NotNull BigDecimal price, @NotNull BigDecimal dirtyPrice) {
        this.key = key;
        // Rounded to the column scale of 6 with HALF_EVEN. For example, 101.1234565 becomes
        // 101.123456. A null price throws NullPointerException here. The key is not checked.
        this.price = price.setScale(6, RoundingMode.HALF_EVEN);
        this.dirtyPrice = dirtyPrice.setScale(6, RoundingMode.HALF_EVEN);
    }

    /**
     * Equality uses the key only, so two objects with different prices for the same key are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BondPrice)) {
            return false;
        }
        BondPrice bondPrice = (BondPrice) o;
        return Objects.equals(key, bondPrice.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }

    /**
     * Needed by JPA only.
     */
    private BondPrice() {
    }
}
