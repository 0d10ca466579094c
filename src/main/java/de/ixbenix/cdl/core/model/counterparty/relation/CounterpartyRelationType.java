/*
 * Persisted lookup row naming one kind of counterparty relation, referenced by the relation type
 * id in relation keys.
 */
package de.ixbenix.cdl.core.model.counterparty.relation;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

@Entity
@Table(name = "E_CTY_BEZIEHUNGSTYPEN")
@Getter
@Setter
public class CounterpartyRelationType {
    @Id
    @Column(name = "ID")
    private int id;

    @NotNull
    @Size(min=1, max=100)
    @Column(name = "BEZEICHNUNG")
    private @NonNull String description;

    /**
     * Package-private and the only constructor, so code outside the package obtains instances only
     * by loading them.
     */
    CounterpartyRelationType() {
    }
}
