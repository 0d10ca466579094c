/*
 * Stores loan agreements, a pool link, an EWB result, currencies and prices through repositories
 * and the entity manager. It then checks the service's answers on the reporting date and the days
 * around it. Spring rolls back each test's transaction, so ids and codes can repeat across tests.
 */
package de.ixbenix.cdl.core.model.contract;

import static de.ixbenix.cdl.core.model.contract.TestContracts.EUR;
import static de.ixbenix.cdl.core.model.contract.TestContracts.eur;
import static de.ixbenix.cdl.core.model.contract.TestContracts.facility;
import static de.ixbenix.cdl.core.model.contract.TestContracts.loan;
import static de.ixbenix.cdl.core.model.contract.TestContracts.noOffset;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatIllegalArgumentException;

import de.ixbenix.cdl.core.model.contract.loanAgreement.LoanAgreement;
import de.ixbenix.cdl.core.model.contract.loanAgreement.LoanAgreementService;
import de.ixbenix.cdl.core.model.contract.result.ResEWB;
import de.ixbenix.cdl.core.model.contract.result.ResEWBPK;
import de.ixbenix.cdl.core.model.currency.Currency;
import de.ixbenix.cdl.core.model.currency.CurrencyRepository;
import de.ixbenix.cdl.core.model.enumeration.MarketDataSource;
import de.ixbenix.cdl.core.model.lookthrough.PoolAssetContract;
import de.ixbenix.cdl.core.model.price.CurrencyPrice;
import de.ixbenix.cdl.core.model.price.CurrencyPricePK;
import de.ixbenix.cdl.core.model.price.CurrencyPriceRepository;
import de.ixbenix.cdl.core.model.temporal.Offset;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

/**
 * The lookups every contract service shares, run through the loan agreement service.
 */
@SpringBootTest
@Transactional
class ContractServiceTest {

    /**
     * 2024-03-15 is a Friday, so plus one and plus two days are the weekend and plus three is the
     * Monday used below.
     */
    private static final LocalDate FRIDAY = LocalDate.of(2024, 3, 15);

    @Autowired
    private LoanAgreementService service;
    @Autowired
    private CurrencyRepository currencies;
    @Autowired
    private CurrencyPriceRepository prices;
    @Autowired
    private EntityManager em;

    @Test
    void contractLookups() {
        Offset none = noOffset();
        // The offset must be persisted before the facilities whose points in time reference it are
        // saved.
        em.persist(none);
        LoanAgreement pooled = service.save(loan(FRIDAY, facility("K1", "100", none)));
        LoanAgreement plain = service.save(loan(FRIDAY, facility("K2", "100", none)));
        // Only pooled gets a pool asset link, and isLTAsset is expected to report exactly that.
        em.persist(new PoolAssetContract(1, pooled.getId(), FRIDAY, null));
        // The EWB is keyed to pooled for FRIDAY, with a timestamp at the start of that day and an
        // amount of 50 EUR.
        ResEWB ewb = new ResEWB(ResEWBPK.of(pooled.getId(), 1L, 1L, FRIDAY, FRIDAY.atStartOfDay()), eur("50"));
        em.persist(ewb);

        assertThat(service.getContract(pooled.getId())).contains(pooled);
        assertThat(service.getContract(-1L)).isEmpty();
        assertThat(service.isLTAsset(pooled)).isTrue();
        assertThat(service.isLTAsset(plain)).isFalse();
        assertThat(service.isAusfall(pooled, FRIDAY)).isTrue();
        // isAusfall holds only on the day of the stored EWB: the next day gives false, and so does
        // the contract without an EWB.
        assertThat(service.isAusfall(pooled, FRIDAY.plusDays(1))).isFalse();
        assertThat(service.isAusfall(plain, FRIDAY)).isFalse();
        assertThat(service.getCurrentEWB(pooled, FRIDAY)).isEqualTo(ewb);
        // Without an EWB, getCurrentEWB returns null, not an empty Optional.
        assertThat(service.getCurrentEWB(plain, FRIDAY)).isNull();
    }

    @Test
    void currencyPriceOfReportingDate() {
        Currency usd = currencies.save(new Currency("USD", "US-Dollar", "840"));
        currencies.save(EUR);
        LocalDateTime noon = FRIDAY.atTime(LocalTime.NOON);
        prices.save(new CurrencyPrice(CurrencyPricePK.of("USD", MarketDataSource.BLOOMBERG, noon), new BigDecimal("1.09")));
        // USD gets two prices at the same noon, 1.09 from Bloomberg and 1.10 from Reuters, and the
        // lookups below expect 1.09.
        prices.save(new CurrencyPrice(CurrencyPricePK.of("USD", MarketDataSource.REUTERS, noon), new BigDecimal("1.10")));
        prices.save(new CurrencyPrice(CurrencyPricePK.of("EUR", MarketDataSource.BLOOMBERG, noon), BigDecimal.ONE));

        assertThat(service.getCurrency("USD")).isEqualTo(usd);
        assertThat(service.getCurrPrice(usd, FRIDAY).getPrice()).isEqualByComparingTo("1.09");
        // Saturday and Sunday have no price of their own, yet both expect Friday's 1.09.
        assertThat(service.getCurrPrice(usd, FRIDAY.plusDays(1)).getPrice()).isEqualByComparingTo("1.09");
        assertThat(service.getCurrPrice(usd, FRIDAY.plusDays(2)).getPrice()).isEqualByComparingTo("1.09");
        // The key query ignores currency and source: all three rows share the noon timestamp.
        assertThat(prices.findAllByKey_DtTm(noon)).hasSize(3);
    }

    @Test
    void missingPriceOrUnknownCurrencyThrows() {
        Currency usd = currencies.save(new Currency("USD", "US-Dollar", "840"));
        LocalDate monday = FRIDAY.plusDays(3);
        // With no price stored at all, Monday throws IllegalArgumentException with a message that
        // names the date.
        assertThatIllegalArgumentException().isThrownBy(() -> service.getCurrPrice(usd, monday))
                .withMessageContaining(monday.toString());
        // An unknown currency code throws instead of returning null.
        assertThatIllegalArgumentException().isThrownBy(() -> service.getCurrency("XXX"));
    }
}
