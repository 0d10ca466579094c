/*
 * Persisted ownership link stating that the participant counterparty holds a stake in the
 * participation counterparty, with capital and voting quotas, optional total capital, its currency
 * and a start date. The composite key carries both counterparty ids. The repository looks holdings
 * up by participation id to list owners and by participant id to list shares, fetching both
 * counterparties in the same query.
 */
package de.ixbenix.cdl.core.model.counterparty.relation;

import de.ixbenix.cdl.core.model.counterparty.Counterparty;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Entity
@Table(name = "CTY_BETEILIGUNGEN")
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@ToString
public class CounterpartyHolding {

    /**
     * The key is not generated, so it must be set before persisting.
     */
    @EmbeddedId
    private CounterpartyHoldingPK key;

    @Column(name = "ACCNO", length = 15)
    private String accountNumber;

    @NotNull
    @Column(name = "KAPITALQUOTE", precision = 5)
    private @NonNull BigDecimal capitalShare;

    @NotNull
    @Column(name = "STIMMRECHTSQUOTE", precision = 5)
    private @NonNull BigDecimal votingRights;

    @Column(name = "STAMMKAPITAL_GES", precision = 2)
    private BigDecimal capitalTotal;

    @NotNull
    @Column(name = "STAMMKAP_CURR", length = 3)
    private @NonNull String currencyIso;

    @Column(name = "BETEILIGT_SEIT")
    private LocalDate since;


    // ----------------------------------------- Foreign keys counterparties -----------------------------------------

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="BETEILIGTER", insertable = false, updatable = false)
    private Counterparty participant;

    /**
     * Both associations reuse the key's columns read-only, so the linked counterparties are set
     * only through key; setting participant or participation writes nothing.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="BETEILIGUNG", insertable = false, updatable = false)
    private Counterparty participation;

}
