/*
 * Guarantee given under a security agreement. Its caller-supplied id, the owning agreement's id, a
 * date, the guaranteeing counterparty, a guaranteed amount stored as BETRAG and two flag strings
 * are all required. Equality rests on the id alone, as for the other agreement entities.
 */
package de.ixbenix.cdl.core.model.collateral;

import de.ixbenix.cdl.core.model.counterparty.Counterparty;
import de.ixbenix.cdl.core.model.value.Amount;

import java.time.LocalDate;
import java.util.Objects;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;
import org.jetbrains.annotations.NotNull;

@Entity
@Table(name = "GUARANTEEARRANGEMENTS")
@Getter
@AllArgsConstructor
public class GuaranteeAgreement {

    @Id
    @NonNull
    @NotNull
    @Column(name = "ID")
    private Long id;

    /**
     * SecurityAgreement maps its guaranteeAgreements list by this field.
     */
    @NonNull
    @NotNull
    @Column(name = "SECURITYAGREEMENT")
    private Long secAgreementId;

    @NonNull
    @NotNull
    @Column(name = "DATUM")
    private LocalDate date;

    /**
     * optional = false makes the GARANTIEGEBER reference mandatory, so each guarantee row points
     * to a Counterparty; as a many-to-one it is fetched with the guarantee by default.
     */
    @LazyCollection(LazyCollectionOption.FALSE)
    @ManyToOne(optional = false)
    @NonNull
    @NotNull
    @JoinColumn(name = "GARANTIEGEBER")
    private Counterparty guaranteer;

    @NonNull
    @NotNull
    @Embedded
    @AttributeOverrides(@AttributeOverride(name = "amount", column = @Column(name = "BETRAG", precision = 21, scale = 2)))
    private Amount amount;

    @NonNull
    @NotNull
    @Column(name = "UNBEDINGTYN")
    private String unbedingtYN;

    @NonNull
    @NotNull
    @Column(name = "KUENDRECHT_GGYN")
    private String kuendrechtGGYN;

    /**
     * Two guarantees count as the same when their ids match, which is what
     * SecurityAgreement.addGuaranteeAgreement relies on to spot duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GuaranteeAgreement)) return false;
        GuaranteeAgreement that = (GuaranteeAgreement) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    GuaranteeAgreement()
    {

    }


}
