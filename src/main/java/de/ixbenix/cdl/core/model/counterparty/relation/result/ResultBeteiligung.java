/*
 * Persists one result row of a participant per participation in RES_BETEILIGUNGEN. Each row is
 * identified by a five-part composite key and carries a connection flag, two consolidation types
 * and an amount. Instances are built once through the public constructor and are only read
 * afterwards, since there are no setters. JPA uses the private no-arg constructor to load rows.
 */
package de.ixbenix.cdl.core.model.counterparty.relation.result;

import de.ixbenix.cdl.core.model.enumeration.ConsolidationType;
import de.ixbenix.cdl.core.model.value.Amount;

import java.util.Objects;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.NonNull;

/**
 * Ergebnis eines Beteiligten nach Beteiligung.
 */
@Entity
@Table(name = "RES_BETEILIGUNGEN")
public class ResultBeteiligung {
    /**
     * Identity rests on the composite key alone, so two rows with the same key are equal even if
     * their amounts differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResultBeteiligung)) return false;
        ResultBeteiligung that = (ResultBeteiligung) o;
        return Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }

    @NonNull
    @NotNull
    @EmbeddedId
    private ResultBeteiligungPK key;

    @NonNull
    @NotNull
    @Column(name = "IS_VERBUNTERN")
    private String isVerbunden;

    @NonNull
    @NotNull
    @Column(name = "KONSOLIDIERT_KWG")
    private ConsolidationType konsolidiertKWG;

    @NonNull
    @NotNull
    @Column(name = "KONSOLIDIERT_HGB")
    private ConsolidationType konsolidiertHGB;

    @NonNull
    @NotNull
    @Embedded
    @AttributeOverrides({
            // Maps the embedded amount to column VAL with 21 digits, two of them after the decimal
            // point, so values reach up to 9999999999999999999.99.
            @AttributeOverride(name = "amount", column = @Column(name = "VAL", precision = 21, scale = 2)),
    })
    private Amount amount;

    public @NonNull ResultBeteiligungPK getKey() {
        return this.key;
    }

    public @NonNull String getIsVerbunden() {
        return this.isVerbunden;
    }

    public @NonNull ConsolidationType getKonsolidiertKWG() {
        return this.konsolidiertKWG;
    }

    public @NonNull ConsolidationType getKonsolidiertHGB() {
        return this.konsolidiertHGB;
    }

    public @NonNull Amount getAmount() {
        return this.amount;
    }

    private ResultBeteiligung() {
    }

    public ResultBeteiligung(@NonNull final ResultBeteiligungPK key, @NonNull final String isVerbunden, @NonNull final ConsolidationType konsolidiertKWG, @NonNull final ConsolidationType konsolidiertHGB, @NonNull final Amount amount) {
        this.key = key;
        this.isVerbunden = isVerbunden;
        this.konsolidiertKWG = konsolidiertKWG;
        this.konsolidiertHGB = konsolidiertHGB;
        this.amount = amount;
    }
}
