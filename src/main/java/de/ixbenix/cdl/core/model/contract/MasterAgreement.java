/*
 * JPA entity for a master agreement between two parties. It holds the contract date, two flag
 * columns and the ISO code of the netting currency. Contracts refer to it through
 * masterAgreementId, and equality rests on the id alone.
 */
package de.ixbenix.cdl.core.model.contract;

import java.time.LocalDate;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Entity
@Table(name = "MASTERAGREEMENTS")
public class MasterAgreement {

    /**
     * No generation strategy, so the id is set by the caller. The all-args constructor takes it as
     * its first argument.
     */
    @Id
    private Long id;

    @NotNull
    @Column(name = "PARTY_1")
    @NonNull
    private Long cty1Id;

    @NotNull
    @Column(name = "PARTY_2")
    @NonNull
    private Long cty2Id;

    @NotNull
    @Column(name = "VERTRAGSDATUM")
    @NonNull
    private LocalDate contractDate;

    @NotNull
    @Column(name = "NACHSCHUSSPFLICHTYN")
    @NonNull
    private String marginCallYN;

    @NotNull
    @Column(name = "ANERKENNUNGSFAEHIGYN")
    @NonNull
    private String approvableYN;

    @NotNull
    @Column(name = "AUFRECHNUNGSWAEHRUNG")
    @NonNull
    private String nettingCurrencyIso;

    /**
     * Matches Contract.equals: only the id counts, and hashCode hashes that same id, so equal
     * objects share a hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MasterAgreement)) return false;
        MasterAgreement that = (MasterAgreement) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
