/*
 * Maps a row of E_SECURITYACCOUNTS to a depot keyed by its number, with a depot type, a book type
 * and a holding type taken from enums. Its constructors are written by hand. The public one
 * requires all four values, and Lombok's @NonNull on its parameters makes it throw
 * NullPointerException on null. The private one serves reflective loading by JPA. Equality,
 * hashing and the formatted form all start from the depot number.
 */
package de.ixbenix.cdl.core.model.depot;

import de.ixbenix.cdl.core.model.enumeration.BookType;
import de.ixbenix.cdl.core.model.enumeration.DepotType;
import de.ixbenix.cdl.core.model.enumeration.HoldingType;

import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

/**
 * Persistent entity class for depots.
 */
@Entity
@Table(name = "E_SECURITYACCOUNTS")
@Getter
@Setter
public class Depot implements Formattable {

    /**
     * Depot Nr.
     */
    @Id
    @Size(min = 1, max = 15)
    @Column(name = "DEPOT")
    private String depotNumber;

    /**
     * Type of the depot.
     */
    @Column(name = "TYP")
    @NotNull
    @NonNull
    private DepotType type;

    /**
     * Book type of the depot.
     */
    @Column(name = "BOOK")
    @NotNull
    @NonNull
    private BookType bookType;

    /**
     * Holding type of the depot.
     */
    @NotNull
    @Column(name = "BESTAND")
    @NonNull
    private HoldingType holdingType;

    public Depot(@NonNull final String depotNumber, @NonNull final DepotType type, @NonNull final BookType bookType,
            @NonNull final HoldingType holdingType) {
        this.depotNumber = depotNumber;
        this.type = type;
        this.bookType = bookType;
        this.holdingType = holdingType;
    }

    /**
     * Check, whether the given depot number is Depot A.
     * 
     * @param depotNr
     *            The depot number
     * @return <code>true</code>, if the given depot number is a depot A, false otherwise
     */
    public static boolean isDepotNrDepotA(final String depotNr) {
        // Pure text prefix test: "1537099" and "17301" both match, "1538" does not, and a null
        // number throws NullPointerException.
        return depotNr.startsWith("15370") || depotNr.startsWith("16080") || //
                depotNr.startsWith("1730") || depotNr.startsWith("1650");
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Depot)) {
            return false;
        }
        final Depot other = (Depot) obj;
        return Objects.equals(this.depotNumber, other.depotNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.depotNumber);
    }

    @Override
    public void formatTo(final Formatter formatter, final int flags, final int width, final int precision) {
        // For number 123 the output is "123, " followed by the book type, a hyphen and the holding
        // type, each taken from the enum's toString.
        formatter.format("%s, %s-%s", this.depotNumber, this.bookType, this.holdingType);
    }

    /**
     * Reachable only by reflection, since JPA needs a no-argument constructor to load rows.
     */
    private Depot() {
    }
}
