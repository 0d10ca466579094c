/*
 * JPA entity for a stored industry row in E_INDUSTRIES, with Lombok-generated getters, setters and
 * constructors. The setters and the all-argument constructor throw NullPointerException for null
 * on the @NonNull fields. Identity rests on id alone, and two helper predicates classify an
 * industry by fixed id values.
 */
package de.ixbenix.cdl.core.model.industry;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.Size;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

/**
 * Gespeicherte Branche.
 */

@Entity
@Table( name = "E_INDUSTRIES" )
@NoArgsConstructor( access = AccessLevel.PACKAGE )
@AllArgsConstructor
@Getter
@Setter
public class Industry implements Serializable
{
    /**
     * Assigned by the caller, since no generator is declared.
     */
    @Id
    @Column( name = "ID" )
    private Integer id;

    /**
     * Bean validation requires exactly three characters.
     */
    @javax.validation.constraints.NotNull
    @Size( min = 3, max = 3 )
    @Column( name = "BBK_ID" )
    private @NonNull String bbkId;

    @javax.validation.constraints.NotNull
    @Column( name = "CATEGORY" )
    private @NonNull Integer categoryId;

    @javax.validation.constraints.NotNull
    @Size( min = 1, max = 200 )
    @Column( name = "NAME" )
    private @NonNull String name;

    @Override
    public boolean equals( final Object o )
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof Industry))
        {
            return false;
        }
        final Industry industry = (Industry) o;
        // Only id counts, so two instances whose id is null compare equal.
        return Objects.equals(id, industry.id);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash( id );
    }

    public boolean isBank()
    {
        // Decided by id alone, independent of bbkId, category or name.
        return this.id == 58 || this.id == 57;
    }

    public boolean isOeffentlicheHand()
    {
        return this.id == 16;
    }
}
