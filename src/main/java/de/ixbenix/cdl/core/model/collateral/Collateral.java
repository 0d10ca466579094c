/*
 * Persisted collateral item with a type, a present value stored as BARWERT, the date of its last
 * valuation and an eagerly loaded list of cash securities. The cash securities sit in the SI_BAR
 * table and are tied back through its COLLATERAL column. Identity is the generated database id,
 * which equals and hashCode use alone.
 */
package de.ixbenix.cdl.core.model.collateral;

import de.ixbenix.cdl.core.model.enumeration.CollateralType;
import de.ixbenix.cdl.core.model.value.Amount;

import java.time.LocalDate;
import java.util.List;
import java.util.Objects;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;

import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

@Entity
@Table(name = "COLLATERALS")
@Getter
@AllArgsConstructor
@ToString
public class Collateral {

    /**
     * allocationSize 1 makes each new collateral take its own next value from gen_collaterals_id,
     * with no block of ids reserved in memory.
     */
    @Id
    @SequenceGenerator(name = "collateral_gen", sequenceName = "gen_collaterals_id", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "collateral_gen")
    @Column(name = "ID", nullable = false, updatable = false, unique = true)
    private Long id;

    @Column(name = "TYP")
    @NotNull
    @NonNull
    private CollateralType type;

    @Embedded
    @AttributeOverrides(@AttributeOverride(name = "amount", column = @Column(name = "BARWERT", precision = 21, scale = 2)))
    @NotNull
    @NonNull
    private Amount amount;

    @Column(name = "Bewertung_Aktualisiert")
    @NotNull
    @NonNull
    private LocalDate lastReview;

    /**
     * Loaded together with the collateral rather than on first access; the rows have no id of
     * their own and belong to this collateral only through the COLLATERAL join column.
     */
    @ElementCollection
    @LazyCollection(LazyCollectionOption.FALSE)
    @CollectionTable(name = "SI_BAR", joinColumns = { @JoinColumn(name = "COLLATERAL") })
    private List<CashSecurity> cashSecurities;

    /**
     * Compares ids only, so two separately loaded copies of one row are equal, and two unsaved
     * instances that both have a null id also compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Collateral)) return false;
        Collateral that = (Collateral) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {

        return Objects.hash(id);
    }

    /**
     * Reserved for JPA. Callers use the all-args constructor, whose Lombok checks throw
     * NullPointerException for a null type, amount or lastReview while still accepting a null id.
     */
    Collateral()
    {

    }


}
