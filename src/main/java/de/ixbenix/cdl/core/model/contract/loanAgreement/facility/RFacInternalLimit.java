/*
 * Embeddable value tying a loan id and start date to an InternalLimit, with an optional end date;
 * it holds no id of its own, so its columns live in the owning entity's table. Instances come from
 * the static factory of, which rejects a null loanId, validFrom or limit; the private no-argument
 * constructor serves only the persistence provider.
 */
package de.ixbenix.cdl.core.model.contract.loanAgreement.facility;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Objects;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;

/**
 * Denormalisiert Verbindung zwischen Sub-Loan und InternalLimit.
 */
@Embeddable
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@AllArgsConstructor(staticName = "of")
@Getter
@Setter
public class RFacInternalLimit implements Serializable {

    /**
     * Eigenes Darlehen
     */
    @Column(name = "LOAN")
    @NotNull
    @lombok.NonNull
    private Long loanId;

    /**
     * Gültig von
     */
    @Column(name = "VALID_FROM")
    @NotNull
    @lombok.NonNull
    private LocalDate validFrom;

    /**
     * Bezugsreferenz
     */
    @ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.ALL)
    @JoinColumn(name = "\"LIMIT\"")
    @NotNull
    @lombok.NonNull
    private InternalLimit limit;

    /**
     * Gültig bis
     */
    @Column(name = "VALID_TO")
    private LocalDate validTo;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RFacInternalLimit)) return false;
        RFacInternalLimit that = (RFacInternalLimit) o;
        // validTo is left out, so two links differing only in end date are equal and a set keeps
        // just one of them; limit is compared by its id.
        return Objects.equals(loanId, that.loanId) && Objects.equals(validFrom, that.validFrom) && Objects.equals(limit, that.limit);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal links always share a hash.
        return Objects.hash(loanId, validFrom, limit);
    }
}
