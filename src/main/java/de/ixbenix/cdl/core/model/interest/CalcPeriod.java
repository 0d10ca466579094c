/*
 * JPA entity for a calculation period of a repayment plan, keyed by its Interest through a
 * one-to-one foreign key, so each Interest has at most one row in IR_CALCPERIODS. It links to a
 * lazily loaded Period and stores two single-character flags for stubbed start and end factors.
 * Formatting with %s prints the period, and equality follows the owning Interest.
 */
package de.ixbenix.cdl.core.model.interest;

import de.ixbenix.cdl.core.model.temporal.Period;

import java.io.Serializable;
import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.constraints.Size;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

/**
 * Berechnugnsperiode fuer eine Tilgungsplanung
 *
 */
@Entity
@Table( name = "IR_CALCPERIODS" )
@AllArgsConstructor
@NoArgsConstructor( access = AccessLevel.PRIVATE )
@Getter
@Setter
public class CalcPeriod implements Formattable, Serializable
{
    /**
     * The INTEREST join column doubles as the primary key, so the referenced Interest's own key
     * supplies this row's identity.
     */
    @Id
    @OneToOne
    @JoinColumn( name = "INTEREST" )
    private Interest interest;

    @javax.validation.constraints.NotNull
    @ManyToOne( fetch = FetchType.LAZY )
    @JoinColumn( name = "PERIOD", nullable = false )
    private @NonNull Period period;

    /**
     * Anfangsfaktor benoetigt Stuetzung
     */
    @javax.validation.constraints.NotNull
    @Size( min = 1, max = 1 )
    @Column( name = "STUBBED_START", nullable = false )
    private @NonNull String stubbedStartYN;

    /**
     * Endfaktor benoetigt Stuetzung
     */
    @javax.validation.constraints.NotNull
    @Size( min = 1, max = 1 )
    @Column( name = "STUBBED_END", nullable = false )
    private @NonNull String stubbedEndYN;

    /**
     * {@inheritDoc}
     */
    @Override
    public void formatTo( Formatter formatter, int flags, int width, int precision )
    {
        // Ignores flags, width and precision and writes the period as plain %s output.
        formatter.format( "%s", period );
    }

    @Override
    public boolean equals( final Object o )
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof CalcPeriod))
        {
            return false;
        }
        final CalcPeriod that = (CalcPeriod) o;
        // Delegates to Interest.equals, so two periods compare equal exactly when their owning
        // interests do.
        return Objects.equals(interest, that.interest);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash( interest );
    }

}
