/*
 * Embeddable value for one pledged cash holding, made of an amount with its currency, a depository
 * id and an account number, all required. Collateral keeps a list of these in its SI_BAR
 * collection table.
 */
package de.ixbenix.cdl.core.model.collateral;

import de.ixbenix.cdl.core.model.value.Amount;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Embedded;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Embeddable
@Getter
@Setter(AccessLevel.PRIVATE)
@AllArgsConstructor
@ToString
public class CashSecurity {

    /**
     * Renames the embedded Amount's fields to the BETRAG and CURRENCY columns in whichever table
     * embeds this value.
     */
    @Embedded
    @AttributeOverrides({
        @AttributeOverride(name = "amount", column = @Column(name = "BETRAG", precision = 21, scale = 2)),
        @AttributeOverride(name = "currencyIso", column = @Column(name = "CURRENCY", precision = 21, scale = 2)) })
    @NotNull
    @NonNull
    private Amount amount;

    @Column(name = "LAGERSTELLE")
    @NotNull
    @NonNull
    private Long depositoryId;

    @Column(name = "ACCNO")
    @NotNull
    @NonNull
    private String accountNumber;

    /**
     * No-arg constructor for JPA, which fills the fields by reflection; unlike the all-args
     * constructor it runs none of Lombok's null checks.
     */
    CashSecurity()
    {

    }

}
