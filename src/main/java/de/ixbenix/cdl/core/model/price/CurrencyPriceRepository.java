package de.ixbenix.cdl.core.model.price;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * JpaRepository for currency prices.
 */
public interface CurrencyPriceRepository extends JpaRepository<CurrencyPrice, CurrencyPricePK> {

    /**
     * Return a List with all prices of all currencies at a given date and time.
     *
     * @param dtTm complete date and time with seconds from the calling code.
     * @return prices of all currencies at this date and time
     */
    List<CurrencyPrice> findAllByKey_DtTm(LocalDateTime dtTm);
}
