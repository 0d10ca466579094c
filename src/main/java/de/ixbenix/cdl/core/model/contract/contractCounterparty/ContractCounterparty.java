/*
 * Embeddable value describing a counterparty's part in a contract: counterparty id, role, branch
 * id and the date it applies since. The role is stored through ContractRoleConverter in column
 * ROLE_. Lombok generates an all-arguments constructor that null-checks counterpartyId, branchId
 * and since, a public no-argument constructor, getters and toString.
 */
package de.ixbenix.cdl.core.model.contract.contractCounterparty;

import de.ixbenix.cdl.core.model.enumeration.ContractRole;
import de.ixbenix.cdl.core.model.enumeration.converter.ContractRoleConverter;

import java.time.LocalDate;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Embeddable;
import javax.validation.ValidationException;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.ToString;

@Embeddable
@AllArgsConstructor
@NoArgsConstructor
@Getter
@ToString
public class ContractCounterparty {
    @Column(name="COUNTERPARTY")
    @NonNull
    @NotNull
    private Long counterpartyId;

    /**
     * Carries no null annotations, so unlike the other three fields it may be null.
     */
    @Column(name="ROLE_")
    @Convert(converter = ContractRoleConverter.class)
    private ContractRole role;

    @Column(name="BRANCH")
    @NonNull
    @NotNull
    private Long branchId;

    @Column(name="SEIT")
    @NonNull
    @NotNull
    private LocalDate since;

    // the since date is not part of the identity
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContractCounterparty)) return false;
        ContractCounterparty that = (ContractCounterparty) o;
        return Objects.equals(counterpartyId, that.counterpartyId) &&
                role == that.role &&
                Objects.equals(branchId, that.branchId);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so two entries that differ only in since hash
        // alike and compare equal.
        return Objects.hash(counterpartyId, role, branchId);
    }

    public void validate() throws ValidationException {
    }
}
