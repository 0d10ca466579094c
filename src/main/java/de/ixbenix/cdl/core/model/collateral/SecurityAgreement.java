/*
 * Root of a security arrangement: a master-agreement reference, the protected and protecting
 * parties, agreement and execution dates, and two lists of child agreements persisted with it.
 * Children are added through addCollateralAgreement and addGuaranteeAgreement, which refuse an
 * entry equal to one already present, while the getters return read-only views. validate is a
 * separate step that checks that at least one child of either kind is linked.
 */
package de.ixbenix.cdl.core.model.collateral;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.ValidationException;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;
import org.jetbrains.annotations.NotNull;

@Entity
@Table(name = "SECURITYAGREEMENTS")
@Getter
@AllArgsConstructor
public class SecurityAgreement {

    /**
     * Drawn from gen_securityagreements_id one value per insert; unlike the child agreements, this
     * id is never set by callers through the constructor before saving.
     */
    @Id
    @SequenceGenerator(name = "security_agreement_gen", sequenceName = "gen_securityagreements_id", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "security_agreement_gen")
    @Column(name = "ID", nullable = false, updatable = false, unique = true)
    private Long id;

    @NotNull
    @NonNull
    @Column(name = "MASTERAGREEMENT")
    private Long masterAgreementId;

    @NotNull
    @NonNull
    @Column(name = "PARTY_PROTECTED")
    private Long ctyProtectedId;

    @NotNull
    @NonNull
    @Column(name = "PARTY_PROTECTING")
    private Long ctyProtectingId;

    @NotNull
    @NonNull
    @Column(name = "AGREEMENTDATE")
    private LocalDate agreementDate;

    @NotNull
    @NonNull
    @Column(name = "EXECUTIONDATE")
    private LocalDate executionDate;

    /**
     * Starts as an empty list for instances made by the no-arg constructor; the all-args
     * constructor replaces it with the list passed in. CascadeType.ALL saves and deletes the
     * children together with this agreement, and each child's secAgreementId is the mapped side.
     */
    @Cascade(CascadeType.ALL)
    @ElementCollection
    @LazyCollection(LazyCollectionOption.FALSE)
    @OneToMany(mappedBy = "secAgreementId")
    private List<CollateralAgreement> collAgreements = new ArrayList<>();

    @Cascade(CascadeType.ALL)
    @ElementCollection
    @LazyCollection(LazyCollectionOption.FALSE)
    @OneToMany(mappedBy = "secAgreementId")
    private List<GuaranteeAgreement> guaranteeAgreements = new ArrayList<>();

    /**
     * Read-only view over the live list, so later adds show up in it but callers cannot go around
     * the duplicate check by adding to it directly.
     */
    public List<CollateralAgreement> getCollAgreements() {
        return Collections.unmodifiableList(collAgreements);
    }

    public List<GuaranteeAgreement> getGuaranteeAgreements() {
        return Collections.unmodifiableList(guaranteeAgreements);
    }

    /**
     * contains uses CollateralAgreement.equals, which compares ids. Adding an agreement with id 7
     * while one with id 7 is already linked throws IllegalArgumentException naming both ids and
     * leaves the list unchanged.
     */
    public void addCollateralAgreement(CollateralAgreement collAgrmnt) {

        if (!collAgreements.contains(collAgrmnt)) {
            collAgreements.add(collAgrmnt);
        } else {
            throw new IllegalArgumentException(
                "Collateral agreement(" + collAgrmnt.getId() + ") already linked to security agreement(" + getId() + ")");
        }

    }

    /**
     * Same rule for guarantees, using GuaranteeAgreement.equals, which also compares ids only.
     */
    public void addGuaranteeAgreement(GuaranteeAgreement guarAgrmnt) {

        if (!guaranteeAgreements.contains(guarAgrmnt)) {
            guaranteeAgreements.add(guarAgrmnt);
        } else {
            throw new IllegalArgumentException(
                "Guarantee agreement(" + guarAgrmnt.getId() + ") already linked to security agreement(" + getId() + ")");
        }
    }

    @JsonIgnore
    public void validate() throws ValidationException
    {
        validateSize();
    }

    /**
     * Counts both lists together. With 0 collateral and 0 guarantee agreements the sum is 0, which
     * is below 1, so a ValidationException is thrown; 1 and 0, or 0 and 2, pass.
     */
    private void validateSize() throws ValidationException
    {
        if ( (collAgreements.size() + guaranteeAgreements.size()) < 1 )
        {
            throw new ValidationException("No collateral or guarantee agreement linked to security agreement (" + id + ")");
        }
    }

    /**
     * Equality by id alone; before the first save the id is null, so two unsaved security
     * agreements compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SecurityAgreement)) return false;
        SecurityAgreement that = (SecurityAgreement) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * For JPA only; the field initializers give such instances empty child lists.
     */
    SecurityAgreement()
    {

    }


}
