package de.ixbenix.cdl.core.model.price;

import de.ixbenix.cdl.core.model.enumeration.MarketDataSource;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;

/**
 * Primary Key <p/>
 * <pre>
 *     SQL Statment: <br/>
 *         select * from md_stockFuturePrices order by SGLSTOCKFUTURE, DSOURCE, DTTM
 *  </pre>
 */
@Getter
@EqualsAndHashCode
@Embeddable
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class StockFuturePricePK implements Serializable {

    /**
     * Id of the stock future stored in column SGLSTOCKFUTURE.
     */
    @NotNull
    @Column(name = "SGLSTOCKFUTURE")
    @NonNull
    private Long futureId;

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
     * StockFuturePricePK pk = of(11002344L, GoldCons, LocalDateTime.of(2011, 2, 28, 17, 52, 0));
     * </pre>
     *
     * @param futureId id for the stock future
     * @param mdSource market data source
     * @param dtTm     date and time
     * @return new primary key
     */
    public static StockFuturePricePK of(@NotNull Long futureId, @NotNull MarketDataSource mdSource,
                                        @NotNull LocalDateTime dtTm) {
        // The generated constructor throws NullPointerException on any null argument.
        return new StockFuturePricePK(futureId, mdSource, dtTm);
    }

    /**
     * Needed by JPA only.
     */
    private StockFuturePricePK() {
    }
}
