/*
 * JPA entity for one deposit interest condition, linked to an Interest with amount bounds and a
 * validity range. Its constructor requires both amounts and rescales them, and equality and
 * hashing use only the id. toString lists id, condition type and validity dates, leaving out the
 * lazily loaded Interest and the amounts.
 */
package de.ixbenix.cdl.core.model.interest;

import de.ixbenix.cdl.core.model.enumeration.InterestConditionType;
import de.ixbenix.cdl.core.model.utils.Helper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Entity
@Table( name = "DEPOSITINTERESTCOND" )
@ToString( of = { "id", "conditionType", "validFrom", "validTo" } )
@Getter
@Setter
public class DepositInterest
{
    // Unlike the current-account condition, id carries no NotNull mark and the constructor accepts
    // a null id; no generator is declared.
    @Id
    @Column( name = "ID" )
    private Long id;

    @NotNull
    @ManyToOne( fetch = FetchType.LAZY )
    @JoinColumn( name = "INTEREST" )
    private @NonNull Interest interest;

    @NotNull
    @Column( name = "CONDITIONTYPE" )
    private @NonNull InterestConditionType conditionType;

    @Column( name = "MINAMOUNT", precision = 21, scale = 2 )
    private BigDecimal minAmount;

    @Column( name = "MAXAMOUNT", precision = 21, scale = 2 )
    private BigDecimal maxAmount;

    @NotNull
    @Column( name = "VALIDFROM" )
    private @NonNull LocalDate validFrom;

    // The column is nullable, and the setter accepts null here because the field has no NonNull
    // mark.
    @Column( name = "VALIDTO" )
    private LocalDate validTo;

    // Apart from the amounts, nulls pass unchecked here and only surface when bean validation runs
    // or a Lombok setter is called.
    public DepositInterest( final Long id, @NotNull final Interest interest,
            @NotNull final InterestConditionType conditionType, @NotNull final BigDecimal minAmount,
            @NotNull final BigDecimal maxAmount, @NotNull final LocalDate validFrom,
            @NotNull final LocalDate validTo )
    {
        this.id = id;
        this.interest = interest;
        this.conditionType = conditionType;
        // Both amounts are mandatory here, since null throws NullPointerException on setScale.
        // Rounding is banker's to the columns' two decimals, e.g. 1.025 becomes 1.02 and 1.035
        // becomes 1.04.
        this.minAmount = minAmount.setScale(Helper.SCALE_AMOUNT, RoundingMode.HALF_EVEN);
        this.maxAmount = maxAmount.setScale(Helper.SCALE_AMOUNT, RoundingMode.HALF_EVEN);
        this.validFrom = validFrom;
        this.validTo = validTo;
    }

    @Override
    public boolean equals( final Object o )
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof DepositInterest))
        {
            return false;
        }
        final DepositInterest that = (DepositInterest) o;
        // Two instances with null ids compare equal.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash( id );
    }

    // Left for JPA, which needs a no-argument constructor to build instances from rows.
    private DepositInterest()
    {
    }
}
