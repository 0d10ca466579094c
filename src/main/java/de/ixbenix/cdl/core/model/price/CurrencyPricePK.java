package de.ixbenix.cdl.core.model.price;

import de.ixbenix.cdl.core.model.enumeration.MarketDataSource;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;

/**
 * Primary Key <p/>
 * <pre>
 *     SQL Statment: <br/>
 *         select * from md_currencies order by CURRENCY, DSOURCE, DTTM
 *  </pre>
 */
@Getter
@EqualsAndHashCode
@Embeddable
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class CurrencyPricePK implements Serializable {

    /**
     * Exactly 3 characters, checked only by bean validation.
     */
    @NotNull
    @Size(min = 3, max = 3)
    @Column(name = "CURRENCY")
    @NonNull
    private String currency;

    @NotNull
    @Column(name = "DSOURCE")
    @NonNull
    private MarketDataSource mdSource;

    @NotNull
    @Column(name = "DTTM")
    @NonNull
    private LocalDateTime dtTm;

    /**
     * Helper Method to create a new Primary Key. <p/>
     * <pre>
     * Example:
     * <br/>
     * <b>Static import should be used in code.</b>
     * CurrencyPricePK pk = of("XEU", GoldCons, LocalDateTime.of(2011, 2, 28, 17, 15, 0));
     * </pre>
     *
     * @param currency currency
     * @param mdSource market data source
     * @param dtTm     date and time
     * @return new primary key
     */
    public static CurrencyPricePK of(@NotNull @Size(min = 3, max = 3) String currency, @NotNull MarketDataSource mdSource,
                                     @NotNull LocalDateTime dtTm) {
        // The method is static, so the @Size on the parameter is not checked on call. The
        // generated constructor throws NullPointerException on any null argument.
        return new CurrencyPricePK(currency, mdSource, dtTm);
    }

    /**
     * Needed by JPA only.
     */
    private CurrencyPricePK() {
    }
}
