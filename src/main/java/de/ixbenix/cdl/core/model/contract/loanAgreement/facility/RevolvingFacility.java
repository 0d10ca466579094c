/*
 * Models a revolving credit facility as a JPA entity whose row in I_CFC_REVOLVING joins to the
 * CreditFacility row by sharing its ID. It adds clean-down, drawdown-cap and commitment terms,
 * plus a lazily loaded list of dated internal limits. The constructor copies an existing
 * CreditFacility's base fields, id included, and then sets the revolving-specific ones.
 * getOffeneLinie picks the internal limit valid on a reporting date, splits it evenly across a
 * given number of facilities and returns what this facility's balance leaves open of that share.
 */
package de.ixbenix.cdl.core.model.contract.loanAgreement.facility;

import de.ixbenix.cdl.core.model.contract.actual.AccountBalance;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.List;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

@Entity
@Table (name = "I_CFC_REVOLVING")
@PrimaryKeyJoinColumn (name = "CREDITFACILITY", referencedColumnName = "ID")
@Getter
@Setter
public class RevolvingFacility extends CreditFacility{
    
    // @Size holds each single-character flag to exactly one character; Lombok's @NonNull makes the
    // generated setters throw NullPointerException on null, while the explicit constructor below
    // assigns these fields without that check.
    private @NonNull @NotNull @Size(min=1, max=1)@Column (name = "AVAIL_AS_SUBLOAN_YN", nullable = false) String availAsSubloanYN;
    private @NonNull @NotNull @Size(min=1, max=1)@Column (name = "CLEANDOWN_YN", nullable = false) String cleanDownYN;
    private @NonNull @NotNull @Column (name = "CLEANDOWN_PERIOD", nullable = false) Long cleanDownPeriodId;
    private @NonNull @NotNull @Column (name = "MONTHBETW_CLEANDOWN", nullable = false) Integer monthBetweenCleanDown;
    private @NonNull @NotNull @Column (name = "MAX_IA_GLEICHZEITIG", nullable = false) Integer maxDrawDownSimultaneously;
    private @NonNull @NotNull @Size(min=1, max=1)@Column (name = "MAX_IA_PER_PERIOD_YN", nullable = false) String maxDrawDownPeriodYN;
    private @NonNull @NotNull @Column (name = "MAX_IA_PER_PERIOD", nullable = false) Integer maxDrawDownPerPeriod;
    private @NonNull @NotNull @Column (name = "PERIOD_MAX_IA", nullable = false) Long maxDrawDownPeriodId;
    private @NonNull @NotNull @Size(min=1, max=1)@Column (name = "COMMITTED_YN", nullable = false) String commitedYN;
    
    
    // Rows of REVOLV_FACS_INT_LIMIT are linked to this facility by the FACILITY column; because
    // fetching is lazy, the list is loaded only when first read, as getOffeneLinie does.
    @ElementCollection(fetch = FetchType.LAZY)
    @CollectionTable(
        name = "REVOLV_FACS_INT_LIMIT",
        joinColumns=@JoinColumn(name = "FACILITY")
    )
    private List<RFacInternalLimit> rFacInternalLimit;
    
    public RevolvingFacility(final CreditFacility cFac, final String availAsSubloanYN, final String cleanDownYN, 
                           final Long cleanDownPeriodId, final Integer monthBetweenCleanDown, 
                           final Integer maxDrawDownSimultaneously, final String maxDrawDownPeriodYN, 
                           final Integer maxDrawDownPerPeriod, final Long maxDrawDownPeriodId, 
                           final String commitedYN)
   { 
        // cFac must not be null; its id is reused, so the new object carries the same facility key
        // rather than a new identity.
        super(cFac.getId(), cFac.getName(), cFac.getNominal(), cFac.getInterestId(), cFac.getPeriod(), 
              cFac.getAvailPeriodId(), cFac.getPurpose(), cFac.getProlongierbarYN(), cFac.getMinSizeIA(), 
              cFac.getIaAsAvalYN(), cFac.getMaxAmountAval(), cFac.getAvalProvisionId(), cFac.getAccount());
        this.availAsSubloanYN = availAsSubloanYN;
        this.cleanDownYN = cleanDownYN;
        this.cleanDownPeriodId = cleanDownPeriodId;
        this.monthBetweenCleanDown = monthBetweenCleanDown;
        this.maxDrawDownSimultaneously = maxDrawDownSimultaneously;
        this.maxDrawDownPeriodYN = maxDrawDownPeriodYN;
        this.maxDrawDownPerPeriod = maxDrawDownPerPeriod;
        this.maxDrawDownPeriodId = maxDrawDownPeriodId;
        this.commitedYN = commitedYN;       
    }
    
    @Override
    public boolean equals(final Object o)
    {
        // Equality and hashing come only from CreditFacility, so two revolving facilities that
        // differ only in the fields above compare equal.
        return super.equals(o);
    }
    
    @Override
    public int hashCode() {
       return super.hashCode();
    }
    
    // Remaining open amount of this facility's equal share of the internal limit active at repDate; null if none is active.
    public BigDecimal getOffeneLinie(LocalDate repDate, final int countFacilities, AccountBalance balance){
        BigDecimal result = null;
        // validFrom is inclusive and validTo exclusive, so on the day one limit ends the next one
        // applies. A null validTo means open-ended. If limits overlap, the first in list order wins.
        RFacInternalLimit activeLimit = this.getRFacInternalLimit().stream()
                                         .filter(intLimit -> !repDate.isBefore(intLimit.getValidFrom()))
                                         .filter(intLimit -> intLimit.getValidTo() == null ||repDate.isBefore(intLimit.getValidTo()))
                                         .findFirst()
                                         .orElse(null);
        if (activeLimit !=null)
        {
            BigDecimal limitAmount = activeLimit.getLimit().getAmount().getAmount(); 
            BigDecimal cFacSize = new BigDecimal(countFacilities);
            // The share keeps the scale of limitAmount: a limit of 1000.00 over 3 facilities gives
            // 333.33, and a countFacilities of 0 makes divide throw ArithmeticException.
            BigDecimal einzelLimit = limitAmount.divide(cFacSize, RoundingMode.HALF_EVEN);
            // The balance's sign is dropped, so -400.00 counts like 400.00; a balance above the
            // share is rejected instead of yielding a negative open amount.
            if (balance.getBalance().abs().compareTo(einzelLimit)>0) 
                throw new IllegalArgumentException("Fazilität überschreitet Teillimit!");
            // Example: a share of 333.33 and a balance of -200.00 leave 133.33 open; a balance
            // equal to the share leaves zero.
            result = einzelLimit.subtract(balance.getBalance().abs());
        }
        return result;
    }

    // JPA uses this to instantiate loaded rows; the non-null fields stay null until populated.
    public RevolvingFacility() {
    }
}
