/*
 * Persisted directed relation from counterparty cty1 to cty2 of a given relation type, identified
 * entirely by its composite key. The three associations map the key's columns read-only and load
 * lazily. The repository fetches cty2 when listing relations to others by cty1 id, cty1 when
 * listing relations from others by cty2 id, and both for a single key.
 */
package de.ixbenix.cdl.core.model.counterparty.relation;

import de.ixbenix.cdl.core.model.counterparty.Counterparty;

import javax.persistence.CascadeType;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Entity
@Table(name = "CTY_BEZIEHUNGEN", schema = "", catalog = "")
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@ToString
public class CounterpartyRelation {
    /**
     * The key must be assigned before persisting; the same two counterparties can be linked once
     * per relation type.
     */
    @EmbeddedId
    private CounterpartyRelationPK key;


    /**
     * Every link cascades persist and merge, so persisting or merging a relation does the same to
     * both counterparties and to the relation type; removing a relation leaves them.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
    @JoinColumn(name = "cty1", nullable = false, insertable = false, updatable = false)
    private Counterparty cty1;

    @ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
    @JoinColumn(name = "cty2", nullable = false, insertable = false, updatable = false)
    private Counterparty cty2;

    /**
     * Like the counterparty links, this one cannot write its column, so a relation's endpoints and
     * type change only through key.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
    @JoinColumn(name = "BEZIEHUNGSTYP", nullable = false, insertable = false, updatable = false)
    private CounterpartyRelationType relationType;


}
