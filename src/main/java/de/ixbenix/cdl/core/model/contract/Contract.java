/*
 * JPA entity for a contract that holds its dates, reference ids, counterparty links, security
 * agreements and one external source record. Subtypes get their own tables joined to CONTRACTS by
 * id. The constructor refuses a value date before the closing date, and validate() repeats that
 * check on the current state, requires at least two counterparty links, then runs the validate()
 * of every linked child. The getters for the lists return read-only views, so entries are added
 * through the add methods, which reject duplicates. Two contracts are equal when their ids are
 * equal.
 */
package de.ixbenix.cdl.core.model.contract;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.Objects;

import de.ixbenix.cdl.core.model.collateral.SecurityAgreement;
import de.ixbenix.cdl.core.model.contract.contractCounterparty.ContractCounterparty;
import de.ixbenix.cdl.core.model.enumeration.ContractRole;
import de.ixbenix.cdl.core.model.external.ExternalSourceContract;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Formattable;
import java.util.Formatter;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.ValidationException;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "CONTRACTS")
@Inheritance(strategy = InheritanceType.JOINED)
@Getter
@Setter
@NoArgsConstructor
public class Contract implements Serializable, Formattable {

    private static final Logger log = LoggerFactory.getLogger(Contract.class);
    
    /**
     * The id carries no generation annotation, so it must be set before the entity is persisted.
     */
    @Id
    @Column(name = "ID")
    private Long id;

    @NotNull
    @Column(name = "NAME")
    @Size(min = 1, max = 200)
    @NonNull
    private String name;
    
    @NotNull
    @Column(name = "PRODUCT", nullable = false)
    @NonNull
    private Long productId;
    
    @NotNull
    @Column(name = "CLOSING")
    @NonNull
    private LocalDateTime closing;
    
    @NotNull
    @Column(name = "TZ_CLOSING")
    @Size(min = 3, max = 4)
    @NonNull
    private String tzClosing;
    
    @NotNull
    @Column(name = "CLOSER")
    @NonNull
    private Integer closer;
    
    @NotNull
    @Column(name ="CLOSER_CTY")
    @NonNull
    private Integer closerCty;
    
    @NotNull
    @Column(name = "RAHMENVERTRAG")
    @NonNull
    private Long masterAgreementId;
    
    @NotNull
    @Column(name = "VALUTA")
    @NonNull
    private LocalDate valuta;
    
    @NotNull
    @Column(name="TZ_VALUTA")
    @Size(min = 3, max = 4)
    @NonNull
    private String tzValuta;
    
    @NotNull
    @Column(name = "UNDERLYING_YN")
    @Size(min = 1, max = 1)
    @NonNull
    private String underlyingYN;
    
    @NotNull
    @Column(name = "STRUKTURELEMENT_VON")
    @NonNull
    private Long strukturelementVon;
    
    @NotNull
    @Column(name = "FOLGEKONTRAKT_ZU")
    @NonNull
    private Long folgekontraktZu;
    
    @NotNull
    @Column(name = "ABYN")
    @Size(min = 1, max = 1)
    @NonNull
    private String abYN;
    
    @NotNull
    @Column(name = "APPLICABLE_LAW_OF_COUNTRY")
    @NonNull
    private Long applicableLawOfCountryId;
    
    /**
     * Agreements load together with the contract, and every persistence operation cascades to
     * them. Because orphanRemoval is set, an agreement taken out of this list is deleted, not just
     * unlinked.
     */
    @LazyCollection(LazyCollectionOption.FALSE)
    @Cascade(CascadeType.ALL)
    @OneToMany(orphanRemoval = true)
    @JoinTable(name = "SECAGRM_CTCS", joinColumns = @JoinColumn(name = "CONTRACT"), inverseJoinColumns = @JoinColumn(name = "SECURITYAGREEMENT"))
    @Setter(value = AccessLevel.PRIVATE)
    private List<SecurityAgreement> securityAgreements = new ArrayList<>();

    /**
     * The unique constraint allows a counterparty to appear more than once only in different
     * roles. The minimum of two links is also enforced by validateCtcCtysSize().
     */
    @NotNull
    @Size(min = 2)
    @ElementCollection
    @CollectionTable(name = "CTCS_CTYS", joinColumns = @JoinColumn(name = "CONTRACT"), uniqueConstraints = { @UniqueConstraint(columnNames = { "CONTRACT", "COUNTERPARTY", "ROLE_" }) })
    @Setter(value = AccessLevel.PRIVATE)
    @NonNull
    private List<ContractCounterparty> ctcCtys = new ArrayList<>();

    @ElementCollection
    @CollectionTable(name = "TRS_CTCID", joinColumns = @JoinColumn(name = "CTC"))
    @Setter(value = AccessLevel.PRIVATE)
    @Getter(value = AccessLevel.PRIVATE)
    @NotNull
    @Size(min = 1, max = 1)
    @NonNull
    private List<ExternalSourceContract> externalContracts = new ArrayList<>();

    /**
     * Only ctcCtys is taken from the caller, and the given list object itself is stored.
     * securityAgreements and externalContracts start empty.
     */
    public Contract(Long id, String name, Long productId, LocalDateTime closing, String tzClosing, Integer closer, Integer closerCty, 
            Long rahmenvertrag, LocalDate valuta, String tzValuta, String underlyingYN, Long strukturelementVon, Long folgekontraktZu, String abYN, 
            Long applicableLawOfCountryId, List<ContractCounterparty> ctcCtys) {
        this.id = id;
        this.name = name;
        this.productId = productId;
        this.closing = closing;
        this.tzClosing = tzClosing;
        this.closer = closer;
        this.closerCty = closerCty;
        this.masterAgreementId = rahmenvertrag;
        this.valuta = valuta;
        // Only the calendar dates are compared, so the time of closing does not count. A valuta on
        // the same day as a late-evening closing passes, while a valuta one day earlier throws.
        if(valuta.isBefore(closing.toLocalDate())) {
            throw new IllegalArgumentException("Valuta vor closing");
        }
        this.tzValuta = tzValuta;
        this.underlyingYN = underlyingYN;
        this.strukturelementVon = strukturelementVon;
        this.folgekontraktZu = folgekontraktZu;
        this.abYN = abYN;
        this.applicableLawOfCountryId = applicableLawOfCountryId;
        this.ctcCtys = ctcCtys;
    }
    
    /**
     * A read-only view. Calling add on it throws UnsupportedOperationException, so new links must
     * go through addContracCounterparty.
     */
    public List<ContractCounterparty> getCtcCtys() {
        return Collections.unmodifiableList(ctcCtys);
    }
    
    public List<SecurityAgreement> getSecurityAgreements() {
        return Collections.unmodifiableList(securityAgreements);
    }
    
    // The list holds at most one entry, see setExternalContract
    public ExternalSourceContract getExternalContract() {
        if(externalContracts.size()>0) {
            return externalContracts.get(0);
        } else {
            // %s calls formatTo, which prints text such as "Contract Id: 42". For a subtype, the
            // subtype's simple name appears instead.
            log.error(String.format("No TRS_CTC entry found for %s", this));
            return null;
        }
    }
    
    public void setExternalContract(final ExternalSourceContract externalContract) {
        // Clearing first keeps the list at one entry: each call replaces the earlier external
        // contract.
        externalContracts.clear();
        externalContracts.add(externalContract);
    }
    
    public void addContracCounterparty(final ContractCounterparty contractCounterparty) {
        // Duplicates are found with ContractCounterparty.equals. A repeated link throws before the
        // unique constraint on the table is reached.
        if (!ctcCtys.contains(contractCounterparty)) {
            ctcCtys.add(contractCounterparty);
        } else {
            throw new IllegalArgumentException("Counterparty (" + contractCounterparty.getCounterpartyId() + ") already linked to contract (" + id + " / " + name + ") in role (" + contractCounterparty.getRole() + ")");
        }
    }
    
    public void addSecurityAgreement(final SecurityAgreement secAgrmnt) {
        // Found with SecurityAgreement.equals. A repeated agreement throws rather than being
        // ignored.
        if (!securityAgreements.contains(secAgrmnt)) {
            securityAgreements.add(secAgrmnt);
        } else {
            throw new IllegalArgumentException("SecurityAgreement (" + secAgrmnt.getId() + ") already linked to contract (" + id + " / " + name + ")");
        }
    }
    
    @JsonIgnore
    private void validateCtcCtysSize() throws ValidationException {
        if(this.ctcCtys.size()<2) {
            throw new ValidationException("Less than two ctcs ctys linked to contract (" + id + " / " + name + ")");
        }
    }
    
    @JsonIgnore
    public void validate() throws ValidationException {
        // The checks run in order, and the first one that fails throws, so later checks and child
        // validations are skipped.
        validateValutaAfterClosing();
        validateCtcCtysSize();
        this.securityAgreements.forEach(SecurityAgreement::validate);
        this.ctcCtys.forEach(ContractCounterparty::validate);
        this.externalContracts.forEach(ExternalSourceContract::validate);
    }
    
    @JsonIgnore
    private void validateValutaAfterClosing() throws ValidationException {
        if(valuta.isBefore(closing.toLocalDate())) {
            throw new ValidationException("Valuta is before closing for contract (" + id + " / " + name + ")");
        }
    }

    @Override
    public boolean equals(Object o) {
        // Only the id is compared. Two contracts whose ids are both null therefore count as equal,
        // and hashCode follows the same id.
        if (this == o) return true;
        if (!(o instanceof Contract)) return false;
        Contract contract = (Contract) o;
        return Objects.equal(id, contract.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public void formatTo(Formatter formatter, int flags, int width, int precision) {
        formatter.format("%s Id: %s", getClass().getSimpleName(), id);
    }
    
    @JsonIgnore
    public List<ContractCounterparty> getCounterpartiesForRole(ContractRole role) {
        // The result is a new list built from the current links, so later changes to the contract
        // do not change it.
        return this.ctcCtys.stream().filter(ctcCty -> ctcCty.getRole().equals(role)).collect(Collectors.toList());
    }
}
