/*
 * Embeddable key that records a contract's identity in another source system, together with its
 * mandant, contract type and a one-character import flag. Lombok supplies getters and an
 * all-argument constructor that throws NullPointerException for any null argument. The private
 * no-argument constructor serves JPA. Equality and hashing use only source system, source id and
 * mandant, so ctcType and importSperre play no part in set or map membership.
 */
package de.ixbenix.cdl.core.model.external;

import de.ixbenix.cdl.core.model.enumeration.ExternalContractType;
import de.ixbenix.cdl.core.model.enumeration.SourceSystem;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.ValidationException;
import javax.validation.constraints.Size;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;

/**
 * Schluessel aus den Daten, die fuer einen Vertrag aus einem anderen Quellsystem hinterlegt sind.
 * Gleichheit ergibt sich aus Quellsystem, ID im Quellsystem und Mandant.
 */
@Embeddable
@AllArgsConstructor
@NoArgsConstructor( access = AccessLevel.PRIVATE )
@Getter
public class ExternalSourceContract
{
    @Column( name = "SRCSYSTEM" )
    @javax.validation.constraints.NotNull
    private @NonNull SourceSystem srcSystem;

    @Column( name = "QSID" )
    @javax.validation.constraints.NotNull
    private @NonNull String idInSrcSystem;

    @Column( name = "MANDANT" )
    @javax.validation.constraints.NotNull
    private @NonNull Long mandant;

    @Column( name = "CTCTYPE" )
    @javax.validation.constraints.NotNull
    private @NonNull ExternalContractType ctcType;

    /**
     * Bean validation accepts exactly one character here.
     */
    @Column( name = "IMPORTSPERRE" )
    @javax.validation.constraints.NotNull
    @Size( min = 1, max = 1 )
    private @NonNull String importSperre;

    public void validate() throws ValidationException
    {
    }

    @Override
    public boolean equals( final Object o )
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof ExternalSourceContract))
        {
            return false;
        }
        final ExternalSourceContract that = (ExternalSourceContract) o;
        // Two instances that differ only in ctcType or importSperre compare equal; srcSystem is
        // compared by identity.
        return srcSystem == that.srcSystem && Objects.equals(idInSrcSystem, that.idInSrcSystem)
                && Objects.equals(mandant, that.mandant);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same three fields that equals compares, so equal keys always produce the same
        // hash.
        return Objects.hash( srcSystem, idInSrcSystem, mandant );
    }
}
