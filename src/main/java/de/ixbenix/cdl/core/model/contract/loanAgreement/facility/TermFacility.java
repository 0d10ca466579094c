/*
 * Models a term-loan facility as a JPA entity in I_CFC_TERMLOANS that joins to its CreditFacility
 * row by sharing the ID. It adds repayment, drawdown notice, drawdown-count limit and
 * interest-rate hedge settings. The constructor copies the base fields, id included, from an
 * existing CreditFacility and then sets the term-specific ones, while the no-argument constructor
 * serves JPA loading. Equality is inherited unchanged from CreditFacility.
 */
package de.ixbenix.cdl.core.model.contract.loanAgreement.facility;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

@Entity
@Table (name = "I_CFC_TERMLOANS")
@PrimaryKeyJoinColumn (name = "CREDITFACILITY", referencedColumnName = "ID")
@Getter
@Setter
public class TermFacility extends CreditFacility{
    
    // Every field is non-null at both the database column and the bean-validation level, and
    // Lombok's @NonNull makes each generated setter throw NullPointerException on null.
    private @NonNull @NotNull @Column (name = "TILGUNG", nullable = false) Long tilgungId;
    private @NonNull @NotNull @Column (name = "IA_NOTIFICATION_OFFSET_D", nullable = false) Integer drawdownNotificationOffsetDays;
    // Unlike the other flag fields, this one carries no @Size, so validation does not restrict its
    // length.
    private @NonNull @NotNull @Column (name = "IA_UNTERTRANCHEN_OK", nullable = false) String drawdownSubtrancheYN;
    // maxCountDrawdowns is stored as non-null whatever this flag holds, so callers must supply a
    // count either way.
    private @NonNull @NotNull @Size(min=1, max=1) @Column (name = "ANZ_IA_CAPPED_YN", nullable = false) String drawdownCountCappedYN;
    private @NonNull @NotNull @Column (name = "MAX_ANZ_IA", nullable = false) Integer maxCountDrawdowns;
    private @NonNull @NotNull @Size(min=1, max=1) @Column (name = "WIEDERHOLTE_IA_OK", nullable = false) String repeatedDrawdownYN;
    private @NonNull @NotNull @Size(min=1, max=1) @Column (name = "ANZ_IA_PERIOD_CAPPED_YN", nullable = false) String repeatedDrawdownCountCappedYN;
    private @NonNull @NotNull @Column (name = "MAX_ANZ_WIEDERHOLTE_IA", nullable = false) Integer maxCountRepeatedDrawdowns;
    private @NonNull @NotNull @Column (name = "PERIODE_WIEDERHOLTE_IA", nullable = false) Long repeatedDrawdownPeriodId;
    private @NonNull @NotNull @Column (name = "PERIODE_IA_PER_PERIOD", nullable = false) Long frequencyDrawdownId;
    private @NonNull @NotNull @Column (name = "MAX_ANZ_IA_PER_PERIOD", nullable = false) Integer maxCountFrequencyDrawdown;
    private @NonNull @NotNull @Column (name = "IR_HEDGE_RULES", nullable = false) Long irHedgeRule;

    public TermFacility(CreditFacility cFac, final Long tilgungId, final Integer drawdownNotificationOffsetDays
                       , final String drawdownSubtrancheYN, final String drawdownCountCappedYN
                       , final Integer maxCountDrawdowns, final String repeatedDrawdownYN
                       , final String repeatedDrawdownCountCappedYN, final Integer maxCountRepeatedDrawdowns
                       , final Long repeatedDrawdownPeriodId, final Long frequencyDrawdownId
                       , final Integer maxCountFrequencyDrawdown, final Long irHedgeRule)
   {
        // Throws NullPointerException if cFac is null; the remaining arguments are assigned
        // without null checks, so nulls surface only at validation or insert.
        super(cFac.getId(), cFac.getName(), cFac.getNominal(), cFac.getInterestId(), cFac.getPeriod(),
              cFac.getAvailPeriodId(), cFac.getPurpose(), cFac.getProlongierbarYN(), cFac.getMinSizeIA(),
              cFac.getIaAsAvalYN(), cFac.getMaxAmountAval(), cFac.getAvalProvisionId(), cFac.getAccount());
        this.tilgungId = tilgungId;
        this.drawdownNotificationOffsetDays = drawdownNotificationOffsetDays;
        this.drawdownSubtrancheYN = drawdownSubtrancheYN;
        this.drawdownCountCappedYN = drawdownCountCappedYN;
        this.maxCountDrawdowns = maxCountDrawdowns;
        this.repeatedDrawdownYN = repeatedDrawdownYN;
        this.repeatedDrawdownCountCappedYN = repeatedDrawdownCountCappedYN;
        this.maxCountRepeatedDrawdowns = maxCountRepeatedDrawdowns;
        this.repeatedDrawdownPeriodId = repeatedDrawdownPeriodId;
        this.frequencyDrawdownId = frequencyDrawdownId;
        this.maxCountFrequencyDrawdown = maxCountFrequencyDrawdown;
        this.irHedgeRule = irHedgeRule;
    }
    
    @Override
    public boolean equals(final Object o)
    {
        // Term-specific fields take no part in equality or hashing, so two instances with the same
        // base state compare equal.
        return super.equals(o);
    }
    
    @Override
    public int hashCode() {
       return super.hashCode();
    }

    // JPA requires this constructor; it leaves all fields null until the provider fills them from
    // the row.
    public TermFacility() {
    } 
}
