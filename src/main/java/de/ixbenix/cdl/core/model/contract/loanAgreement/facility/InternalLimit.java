/*
 * Persists one limit row in INTERNAL_LIMITS_REVOLVERS: an embedded amount stored in column BETRAG
 * plus a validity window, with validFrom required and validTo optional. RFacInternalLimit links a
 * loan to such a row, and equality rests on the generated id, so those links compare by which row
 * they point to. The JetBrains NotNull annotations are hints for tooling only; the null checks at
 * runtime come from Lombok NonNull in the generated setters.
 */
package de.ixbenix.cdl.core.model.contract.loanAgreement.facility;

import de.ixbenix.cdl.core.model.value.Amount;

import java.time.LocalDate;
import java.util.Objects;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;

/**
 * Zeile mit der Obergrenze an DdV-Positionen, für die Endlosfazilität.
 */
@Entity
@Table(name = "INTERNAL_LIMITS_REVOLVERS")
@NoArgsConstructor(access = AccessLevel.PROTECTED)
@Setter
@Getter
public class InternalLimit
{
    /**
     * Assigned from sequence GEN_INT_LIMITS_REVOLVERS_ID one value per insert; null before the row
     * is persisted.
     */
    @Id
	@SequenceGenerator(name = "internal_limit_gen", sequenceName = "GEN_INT_LIMITS_REVOLVERS_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "internal_limit_gen")
    @Column(name = "ID", nullable = false, updatable = false, unique = true)
    private Long id;

    /**
     * Höhe des DdV-Limits, nicht zu verwechseln mit OLB.
     */
    @Embedded
    @AttributeOverrides(@AttributeOverride(name="amount", column=@Column(name="BETRAG", precision  = 21, scale = 2)))
    @NotNull
    @lombok.NonNull
    private Amount amount;

    /**
     * Gültig von
     */
    @Column(name = "VALID_FROM")
    @NotNull
    @lombok.NonNull
    private LocalDate validFrom;

    /**
     * Gültig bis
     */
    @Column(name = "VALID_TO")
    private LocalDate validTo;

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof InternalLimit)) return false;
        InternalLimit that = (InternalLimit) o;
        // Two unsaved limits, both with null ids, compare equal here.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(id);
    }
}
