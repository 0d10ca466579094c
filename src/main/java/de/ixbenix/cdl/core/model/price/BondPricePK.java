package de.ixbenix.cdl.core.model.price;

import de.ixbenix.cdl.core.model.enumeration.MarketDataSource;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Transient;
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
 *         select * from md_bondPrices order by BOND, DSOURCE, DTTM
 *  </pre>
 */
@Getter
@EqualsAndHashCode
@Embeddable
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class BondPricePK implements Serializable {

    @Transient
    private static final long serialVersionUID = 1L;

    /**
     * Exactly 12 characters, checked only by bean validation, not by of().
     */
    @NotNull
    @Size(min = 12, max = 12)
    @Column(name = "BOND")
    @NonNull
    private String isin;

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
     * BondPricePK pk = of("DE0001102341", GoldCons, LocalDateTime.of(2011, 2, 28, 17, 4, 0));
     * </pre>
     *
     * @param isin     isin of the bond
     * @param mdSource market data source
     * @param dtTm     date and time
     * @return new primary key
     */
    public static BondPricePK of(@NotNull String isin, @NotNull MarketDataSource mdSource, @NotNull LocalDateTime dtTm) {
        // The generated constructor throws NullPointerException on any null argument. ISIN length
        // is not checked here.
        return new BondPricePK(isin, mdSource, dtTm);
    }

    /**
     * Needed by JPA only.
     */
    private BondPricePK() {
    }
}
