/*
 * Spring Data queries over StockFutureDeal: deals of one future, and active deals by delivery
 * period and closing time.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.future.stockFuture;

import de.ixbenix.cdl.core.model.contract.ContractRepository;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.jpa.repository.Query;

interface StockFutureDealRepository extends ContractRepository<StockFutureDeal> {

  List<StockFutureDeal> findByFuture(StockFuture future);

  /**
   * Compares (yearDelivery, monthDelivery) with (?1, ?2) in order and requires closing at or
   * before ?3. For year Y, month 5 it keeps Y/5 and (Y+1)/1 but drops Y/4.
   */
  @Query("Select stock FROM StockFutureDeal stock WHERE (stock.yearDelivery>?1 OR (stock.yearDelivery=?1 AND stock.monthDelivery>=?2)) AND stock.closing <= ?3")
  List<StockFutureDeal> findAllActive(int yearDelivery, int monthDelivery, LocalDateTime stamp);

}
