/*
 * Tests storing and reading account-contract results whose key combines a deposit id, a result
 * type and two dates. The second test shows that writing a key that is already stored keeps the
 * old row and adds a correction row dated today, and that both are returned for the day.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.result;

import static de.ixbenix.cdl.core.model.contract.TestContracts.eur;
import static org.assertj.core.api.Assertions.assertThat;

import de.ixbenix.cdl.core.model.enumeration.ResultType;

import java.time.LocalDate;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class ResAccountContractServiceTest {

    private static final LocalDate DAY = LocalDate.of(2024, 3, 15);

    @Autowired
    private ResAccountContractService service;
    @Autowired
    private EntityManager em;

    @Test
    void writeAndRead() {
        // This key has the reporting day in both date positions. The later test reads its second
        // date back as getCorrected.
        ResAccountContractPK key = ResAccountContractPK.of(901L, ResultType.DEPOSITUM_BW_BESTAND, DAY, DAY);
        service.write2DB(new ResAccountContract(key, eur("100")));
        service.write2DB(new ResAccountContract(ResAccountContractPK.of(902L, ResultType.DEPOSITUM_FW_BESTAND, DAY,
                DAY.plusDays(1)), eur("7")));
        // Same deposit and type as the first row, but the first date is the previous day.
        // getItemsByDate for the reporting day is expected to skip it.
        service.write2DB(new ResAccountContract(ResAccountContractPK.of(901L, ResultType.DEPOSITUM_BW_BESTAND,
                DAY.minusDays(1), DAY), eur("90")));
        em.flush();

        assertThat(service.getItemById(key)).get().extracting(ResAccountContract::getAmount).isEqualTo(eur("100"));
        // Only the first date position decides selection. 902 is returned even though its second
        // date is the next day, and deposit 901 appears once.
        assertThat(service.getItemsByDate(DAY)).extracting(r -> r.getKey().getDepositId())
                .containsExactlyInAnyOrder(901L, 902L);
    }

    @Test
    void correctionOfStoredKeyIsNewRowOfToday() {
        ResAccountContractPK key = ResAccountContractPK.of(901L, ResultType.DEPOSITUM_BW_BESTAND, DAY, DAY);
        service.write2DB(new ResAccountContract(key, eur("100")));
        em.flush();

        // The write goes through the same service call as a new row. For an already stored key,
        // the returned result carries a new key with today as its corrected date.
        ResAccountContract correction = service.write2DB(new ResAccountContract(key, eur("120")));
        em.flush();
        // Clearing makes the reads below come from the database, which proves the original row was
        // not overwritten.
        em.clear();

        assertThat(correction.getKey().getCorrected()).isEqualTo(LocalDate.now());
        assertThat(service.getItemById(key)).get().extracting(ResAccountContract::getAmount).isEqualTo(eur("100"));
        assertThat(service.getItemById(correction.getKey())).get().extracting(ResAccountContract::getAmount)
                .isEqualTo(eur("120"));
        // Both the original and the correction row count for the reporting day.
        assertThat(service.getItemsByDate(DAY)).hasSize(2);
    }
}
