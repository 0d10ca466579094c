package de.ixbenix.cdl.core.model.price;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * JpaRepository for stock future prices.
 */
public interface StockFuturePriceRepository extends JpaRepository<StockFuturePrice, StockFuturePricePK> {

    /**
     * Matches dtTm exactly, down to seconds and fractions, and returns an empty list when nothing
     * matches.
     */
    List<StockFuturePrice> findAllByKey_DtTm(LocalDateTime dtTm);

    /**
     * Return the latest StockFuture Price before or at this date with the given futureId.
     *
     * @param futureId SGLSTOCKFUTURE id for the stock future
     * @param dateTime latest date and time of the price
     * @return Optional StockFuturePrice
     */
    Optional<StockFuturePrice> findFirstByKey_FutureIdAndKey_DtTmLessThanEqualOrderByKey_DtTmDesc(Long futureId, LocalDateTime dateTime);
}
