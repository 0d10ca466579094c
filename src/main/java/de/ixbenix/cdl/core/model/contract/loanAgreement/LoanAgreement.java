/*
 * JPA entity for a loan agreement, stored as a joined-table subclass of Contract in
 * CTC_LOANAGREEMENTS and keyed by CONTRACT. It holds an embedded exposure limit, a sub-loan limit,
 * several one-character flag columns and an owned list of credit facilities. Apart from JPA's
 * no-argument constructor, instances come from of(), which copies the parent fields, including
 * getCtcCtys(), and registers each security agreement. Facilities can be read only through an
 * unmodifiable view and are added one at a time by addFacility. validate checks the Contract
 * rules, then that at least one facility exists, then each facility.
 */
package de.ixbenix.cdl.core.model.contract.loanAgreement;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.ixbenix.cdl.core.model.collateral.SecurityAgreement;
import de.ixbenix.cdl.core.model.contract.Contract;
import de.ixbenix.cdl.core.model.contract.loanAgreement.facility.CreditFacility;
import de.ixbenix.cdl.core.model.value.Amount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.persistence.AssociationOverride;
import javax.persistence.AssociationOverrides;
import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.validation.ValidationException;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

@Entity
@Table(name="CTC_LOANAGREEMENTS")
@PrimaryKeyJoinColumn(name = "CONTRACT", referencedColumnName = "ID")
@Getter
@NoArgsConstructor
public class LoanAgreement extends Contract {
	
    /**
     * Maps the embedded Amount onto two columns of this table: its amount goes to
     * OVERALL_EXPOSURE_LIMIT and its currencyIso to CURR_OV_EXP_LIMIT.
     */
    @Embedded
    @AttributeOverrides({
        @AttributeOverride(name = "amount",
                           column = @Column(name = "OVERALL_EXPOSURE_LIMIT", precision=21, scale=2)
        ),
        @AttributeOverride(name = "currencyIso",
                           column = @Column(name = "CURR_OV_EXP_LIMIT")
        )
    })
    @AssociationOverrides({
        // Names the same CURR_OV_EXP_LIMIT column for currencyIso when Amount maps it as a
        // relation, so both mapping styles use one column.
        @AssociationOverride(name = "currencyIso",
                           joinColumns = @JoinColumn(name = "CURR_OV_EXP_LIMIT")
        )
    })
	private Amount exposure;
	
	@NonNull
	@NotNull
	@Size(min=1, max=1)
	@Column(name = "SYNDIZIERUNSKLAUSEL_YN", nullable=false)
	private String syndizierungsklauselYN;

    /**
     * Uses scale 6 rather than the exposure's 2, e.g. 0.125000 is stored without rounding.
     */
    @Column(name = "SUBLOANLIMIT", scale = 6, precision = 21)
	private BigDecimal subLoanLimit;
	
	@NonNull
	@NotNull
	@Size(min=1, max=1)
	@Column(name = "PARIPASSUYN", nullable=false)
	private String pariPasuYN;
	
	@NonNull
	@NotNull
	@Size(min=1, max=1)
	@Column(name = "ADD_KONSORTE_OK_YN", nullable=false)
	private String addKonsorteYN;
	
	@NonNull
	@NotNull
	@Size(min=1, max=1)
	@Column(name = "ADD_BORROWER_OK_YN", nullable=false)
	private String addBorrowerYN;
	
	@NonNull
	@NotNull
	@Size(min=1, max=1)
	@Column(name = "ADD_WESENTL_GESELLSCH_YN", nullable=false)
	private String addWesGesellYN;
		
	@NonNull
	@NotNull
	@Size(min=1, max=1)
	@Column(name = "KN_NETTING_OK", nullable=false)
	private String knNettingYN;
	
	@NonNull
	@NotNull
	@Size(min=1, max=1)
	@Column(name = "KG_NETTING_OK", nullable=false)
	private String kgNettingYN;
	
	@OneToMany
    @Size(min=1)
    @Cascade({CascadeType.ALL})
    @LazyCollection(LazyCollectionOption.FALSE)
	@JoinColumn(name = "LOAN", nullable=false)
	private List<CreditFacility> facilities = new ArrayList<>();
	
	/**
	 * The facilities argument becomes the backing list itself, not a copy, so the caller's list
	 * and this agreement share later additions. If that list is unmodifiable, e.g. List.of(),
	 * addFacility throws UnsupportedOperationException.
	 */
	private LoanAgreement(Contract contract,
                          Amount exposure,
                          String syndizierungsklauselYN,
                          BigDecimal subLoanLimit,
                          String pariPasuYN,
                          String addKonsorteYN,
                          String addBorrowerYN,
                          String addWesGesellYN,
                          String knNettingYN,
                          String kgNettingYN,
                          List<CreditFacility> facilities,
                          List<SecurityAgreement> securityAgreements) {
	    super(
	            contract.getId(),
	            contract.getName(),
	            contract.getProductId(),
	            contract.getClosing(),
	            contract.getTzClosing(),
	            contract.getCloser(),
	            contract.getCloserCty(),
	            contract.getMasterAgreementId(),
	            contract.getValuta(),
	            contract.getTzValuta(),
	            contract.getUnderlyingYN(),
	            contract.getStrukturelementVon(),
	            contract.getFolgekontraktZu(),
	            contract.getAbYN(),
	            contract.getApplicableLawOfCountryId(),
	            contract.getCtcCtys()
	    );
        this.exposure = exposure;
        this.syndizierungsklauselYN = syndizierungsklauselYN;
        this.subLoanLimit = subLoanLimit;
        this.pariPasuYN = pariPasuYN;
        this.addKonsorteYN = addKonsorteYN;
        this.addBorrowerYN = addBorrowerYN;
        this.addWesGesellYN = addWesGesellYN;
        this.knNettingYN = knNettingYN;
        this.kgNettingYN = kgNettingYN;
        this.facilities = facilities;
        // Runs after the parent and own fields are set, so each addSecurityAgreement call sees a
        // fully built agreement; a null list fails here with NullPointerException.
        securityAgreements.forEach(this::addSecurityAgreement);
    }
	
	public List<CreditFacility> getFacilities() {
	    // The view reflects later addFacility calls but rejects direct changes, which forces
	    // additions through the duplicate check.
	    return Collections.unmodifiableList(facilities);
	}
	
	public void addFacility(CreditFacility cFac) {
	    // Duplicates are detected with CreditFacility.equals, and a second add of an equal
	    // facility throws instead of being ignored.
	    if (!facilities.contains(cFac)) {
	        facilities.add(cFac);
	    } else {
	        throw new IllegalArgumentException("Facility (" + cFac.getId() + ") already linked to loan agreement(" + this.getId() + ")");
	    }
	}
	
	@JsonIgnore
	@Override
	public void validate() throws ValidationException {
	    // Order matters: parent rules fail first, then an empty facility list, then the first
	    // invalid facility, each by throwing.
	    super.validate();
	    validateSize();
	    facilities.forEach(cFac -> cFac.validate());
	}
    
    @JsonIgnore
    private void validateSize() throws ValidationException {
        // Example: an agreement with id 42 and no facilities fails with "No facility linked to
        // loan agreement (42)".
        if (facilities.size() < 1) {
            throw new ValidationException("No facility linked to loan agreement (" + this.getId() + ")");
        }
    }
    
	/**
	 * The only public way to build a populated agreement; it forwards all arguments unchanged to
	 * the private constructor.
	 */
	public static LoanAgreement of(Contract contract,
                                   Amount exposure,
                                   String syndizierungsklauselYN,
                                   BigDecimal subLoanLimit,
                                   String pariPasuYN,
                                   String addKonsorteYN,
                                   String addBorrowerYN,
                                   String addWesGesellYN,
                                   String knNettingYN,
                                   String kgNettingYN,
                                   List<CreditFacility> facilities,
                                   List<SecurityAgreement> securityAgreements) {

		return new LoanAgreement(contract,
                                 exposure,
                                 syndizierungsklauselYN,
                                 subLoanLimit,
                                 pariPasuYN,
                                 addKonsorteYN,
                                 addBorrowerYN,
                                 addWesGesellYN,
                                 knNettingYN,
                                 kgNettingYN,
                                 facilities,
                                 securityAgreements);
	}
	
	@Override
    public boolean equals(Object o){
        return super.equals(o);
    }

    @Override
    public int hashCode(){
        // Objects.hash with one value yields 31 plus that value, e.g. a Contract hash of 10 gives
        // 41. Equal contracts therefore still share a hash.
        return Objects.hash(super.hashCode());
    }

}
