/*
 * JPA entity for one interest condition of a current account, tied to an Interest with optional
 * amount bounds and a validity range from a start date to an optional end date. The public
 * constructor normalizes the amounts to the shared amount scale; the private no-argument
 * constructor serves JPA. Equality and hashing use only the caller-assigned id.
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

@Entity
@Table( name = "CURRENTACCOUNTINTCOND" )
@Getter
@Setter
public class CurrentAccountInterest
{
    @Id
    @NotNull
    @Column( name = "ID" )
    private @NonNull Long id;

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

    @Column( name = "VALIDTO" )
    private LocalDate validTo;

    public CurrentAccountInterest( @NotNull final Long id, @NotNull final Interest interest,
                                @NotNull final InterestConditionType conditionType, final BigDecimal minAmount,
                                final BigDecimal maxAmount, @NotNull final LocalDate validFrom,
                                final LocalDate validTo )
    {
        this.id = id;
        this.interest = interest;
        this.conditionType = conditionType;
        // A null bound stays null; otherwise it is rounded HALF_EVEN to Helper.SCALE_AMOUNT
        // decimals, e.g. at two decimals 2.345 becomes 2.34 and 2.355 becomes 2.36. The Lombok
        // setters store amounts without this rescaling.
        this.minAmount = minAmount == null ? null : minAmount.setScale(Helper.SCALE_AMOUNT, RoundingMode.HALF_EVEN);
        this.maxAmount = maxAmount == null ? null : maxAmount.setScale(Helper.SCALE_AMOUNT, RoundingMode.HALF_EVEN);
        this.validFrom = validFrom;
        // validTo may be null, unlike validFrom.
        this.validTo = validTo;
    }

    @Override
    public boolean equals( final Object o )
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof CurrentAccountInterest))
        {
            return false;
        }
        final CurrentAccountInterest that = (CurrentAccountInterest) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash( id );
    }

    private CurrentAccountInterest()
    {
    }
}
