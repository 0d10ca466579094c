/*
 * Embeddable value that identifies a counterparty by source system, its id in that system and a
 * mandant id, stored as three columns inside the owning entity's table. Lombok supplies the
 * constructor over all three fields, plus getters, setters and toString, while equals and hashCode
 * are written out over the same three fields. The private no-argument constructor serves JPA.
 */
package de.ixbenix.cdl.core.model.counterparty;

import de.ixbenix.cdl.core.model.enumeration.SourceSystem;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

@Data
@Embeddable
@RequiredArgsConstructor
public class ExternalCounterparty implements Serializable {

    @NotNull
    @Column(name = "SRCSYSTEM")
    private @NonNull SourceSystem sourceSystem;

    @NotNull
    @Column(name = "QSID")
    private @NonNull String idInSourceSystem;

    @NotNull
    @Column(name = "MANDANT")
    private @NonNull Long mandantId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ExternalCounterparty)) {
            return false;
        }

        ExternalCounterparty that = (ExternalCounterparty) o;

        // sourceSystem is compared by reference, while the other two fields use Objects.equals,
        // which also counts two nulls as equal.
        return sourceSystem == that.sourceSystem && Objects.equals(idInSourceSystem, that.idInSourceSystem)
                && Objects.equals(mandantId, that.mandantId);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances share a hash code.
        return Objects.hash(sourceSystem, idInSourceSystem, mandantId);
    }

    @SuppressWarnings("unused")
    private ExternalCounterparty() {
    }
}
