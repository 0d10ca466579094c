/*
 * JPA entity for a row of E_INDUSTRY_DETAILS whose id is drawn from a database sequence on insert.
 * The industry field is a plain integer column rather than a mapped relation, so loading a detail
 * never loads another entity. Equality and hashing use only id.
 */
package de.ixbenix.cdl.core.model.industry;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.Size;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

@Entity
@Table( name = "E_INDUSTRY_DETAILS" )
@NoArgsConstructor( access = AccessLevel.PACKAGE )
@AllArgsConstructor
@Getter
@Setter
public class IndustryDetail
{
    /**
     * With allocationSize 1, each insert takes the next sequence value directly instead of
     * reserving a block in memory; updatable false keeps the id fixed after insert.
     */
    @Id
    @SequenceGenerator( name = "industry_detail_gen", sequenceName = "GEN_E_INDUSTRY_DETAILS_ID", allocationSize = 1 )
    @GeneratedValue( strategy = GenerationType.SEQUENCE, generator = "industry_detail_gen" )
    @Column( name = "ID", nullable = false, updatable = false, unique = true )
    private Integer id;

    @javax.validation.constraints.NotNull
    @Column( name = "INDUSTRY" )
    private @NonNull Integer industry;

    @javax.validation.constraints.NotNull
    @Size( min = 1, max = 200 )
    @Column( name = "NAME" )
    private @NonNull String name;

    /**
     * Accepts one to six characters, unlike the fixed three on Industry.
     */
    @javax.validation.constraints.NotNull
    @Size( min = 1, max = 6 )
    @Column( name = "BBK_ID" )
    private @NonNull String bbkId;

    @Override
    public boolean equals( final Object o )
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof IndustryDetail))
        {
            return false;
        }
        final IndustryDetail that = (IndustryDetail) o;
        // Before persist the id is null, so unsaved details all compare equal, and their hash
        // changes once the sequence assigns an id.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash( id );
    }
}
