/*
 * Collateral agreement under a security agreement, identified by an id the caller supplies rather
 * than a generated one. It holds the agreement date, a pledge period whose end may stay open, a
 * one-character unlimited flag and the collaterals it covers. Those collaterals are linked through
 * the COLLS_COLLAGRMTS join table and are saved and deleted together with the agreement.
 */
package de.ixbenix.cdl.core.model.collateral;

import java.time.LocalDate;
import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

@Entity
@Table(name = "COLLATERALAGREEMENTS")
@Getter
@AllArgsConstructor
public class CollateralAgreement {

    @Id
    @NotNull
    @NonNull
    @Column(name = "ID")
    private Long id;

    /**
     * Id of the owning security agreement; SecurityAgreement maps its collAgreements list by this
     * field.
     */
    @NotNull
    @NonNull
    @Column(name = "SECURITYAGREEMENT")
    private Long secAgreementId;

    @NotNull
    @NonNull
    @Column(name = "DATUM")
    private LocalDate date;

    @NotNull
    @NonNull
    @Column(name = "VERPFAENDET_VON")
    private LocalDate pledgedFrom;

    /**
     * The only date without a null check, so a pledge may have no end date.
     */
    @Column(name = "VERPFAENDET_BIS")
    private LocalDate pledgedTo;

    @NotNull
    @NonNull
    @Size(min = 1, max = 1)
    @Column(name = "UNLIMITED_YN")
    private String unlimitedYN;

    /**
     * Loaded with the agreement. Because of orphanRemoval, a collateral dropped from this list is
     * deleted, not just unlinked.
     */
    @ElementCollection
    @LazyCollection(LazyCollectionOption.FALSE)
    @OneToMany(orphanRemoval = true)
    @Cascade(CascadeType.ALL)
    @JoinTable(name = "COLLS_COLLAGRMTS", joinColumns = @JoinColumn(name = "COLLATERALAGREEMENT")
        , inverseJoinColumns = @JoinColumn(name = "COLLATERAL"))
    private List<Collateral> collaterals;

    /**
     * Equality and hash use the id alone; agreements built by the all-args constructor always have
     * one, since that constructor rejects a null id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CollateralAgreement)) return false;
        CollateralAgreement that = (CollateralAgreement) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }


    CollateralAgreement()
    {

    }


}
