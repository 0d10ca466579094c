/*
 * Shared Spring Data repository for Contract and its subtypes. @NoRepositoryBean stops Spring from
 * creating a bean for this interface itself, so only concrete subinterfaces become beans. The
 * queries read all contract types, because they name Contract rather than T.
 */
package de.ixbenix.cdl.core.model.contract;

import de.ixbenix.cdl.core.model.contract.result.ResEWB;

import java.time.LocalDate;
import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface ContractRepository<T extends Contract> extends JpaRepository<T, Long> {

    /**
     * Covers every Contract subtype. Returns null when the table is empty.
     */
    @Query("SELECT max(c.id) FROM Contract c")
    Long getMaxId();
    
    /**
     * Used only to check whether the contract appears among pool asset contracts.
     */
    @Query("SELECT p.contractId FROM PoolAssetContract p WHERE p.contractId=?1")
    Optional<Long> findInLTAsset(Long contractId);
    
    @Query( "SELECT c FROM Contract c, ResEWB ewb "
            + "WHERE c.id=ewb.key.contractId "
            + "AND c.id=?1 "
            +"AND ewb.key.date=?2 "
            + "ORDER BY ewb.key.date ASC")
    List<T> findForEWB(Long contractId, LocalDate repDate);
    
    /**
     * Returns null when no row matches. More than one matching row raises an incorrect-result-size
     * exception.
     */
    @Query( "SELECT ewb FROM Contract c, ResEWB ewb "
            + "WHERE c.id=ewb.key.contractId "
            + "AND c.id=?1 "
            +"AND ewb.key.date=?2")
    ResEWB findEWB(Long contractId, LocalDate repDate);

    /**
     * Query derived from the method name, matching on the masterAgreementId property.
     */
    List<T> findAllByMasterAgreementId(Long masterAgreementId);
}
