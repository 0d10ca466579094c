/*
 * Stores a term deposit as a joined-table subtype of account contracts, keyed by the base
 * contract's ID column, and adds an invested amount, a redemption date and a lazily loaded history
 * of deposit interest rows. Instances are built through of(), which copies all base contract data
 * from an existing Contract and attaches a cash account. findInterest then reads the interest
 * history to pick the open row for one condition type.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.deposit.termMoney;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.contract.Contract;
import de.ixbenix.cdl.core.model.contract.accountContract.AccountContract;
import de.ixbenix.cdl.core.model.enumeration.InterestConditionType;
import de.ixbenix.cdl.core.model.interest.DepositInterest;
import de.ixbenix.cdl.core.model.value.Amount;

import java.time.LocalDate;
import java.util.Formatter;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

/**
 * Festgeld.
 */
@Entity
@Table(name = "CTC_TERMMONEY")
@PrimaryKeyJoinColumn(name = "CTC", referencedColumnName = "ID")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class TermMoney extends AccountContract {

    /**
     * Anlagesumme.
     */
    @Embedded
    private Amount amount;

    /**
     * Tilgungstag.
     */
    @Column(name = "DT_REDEMPTION")
    private LocalDate dateRedemption;

    /**
     * Zinshistorie.
     */
    @ElementCollection(fetch = FetchType.LAZY)
    @OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "CTC")
    private List<DepositInterest> interests;

    /**
     * Passes contract.getId() to the superclass, so the new entity has the same id as the source
     * contract; only the account comes from the separate cashAccount argument.
     */
    private TermMoney(Contract contract, Amount amount, LocalDate dateRedemption, Account cashAccount)
    {
        super(contract.getId(),
              contract.getName(),
              contract.getProductId(),
              contract.getClosing(),
              contract.getTzClosing(),
              contract.getCloser(),
              contract.getCloserCty(),
              contract.getMasterAgreementId(),
              contract.getValuta(),
              contract.getTzValuta(),
              contract.getUnderlyingYN(),
              contract.getStrukturelementVon(),
              contract.getFolgekontraktZu(),
              contract.getAbYN(),
              contract.getApplicableLawOfCountryId(),
              cashAccount);
        this.dateRedemption = dateRedemption;
        this.amount = amount;
    }

    /**
     * Lombok's NonNull makes each null argument throw NullPointerException here, before the
     * private constructor reads any contract getter.
     */
    public static TermMoney of(@NonNull Contract contract,
                               @NonNull Amount amount,
                               @NonNull LocalDate dateRedemption,
                               @NonNull Account account)
    {
        return new TermMoney(contract, amount, dateRedemption, account);
    }

    @Override
    public void formatTo(Formatter formatter, int flags, int width, int precision) {
        // Writes only the id, for example "Term Money-Deal: Id=42"; width, precision and flags are
        // ignored.
        formatter.format("Term Money-Deal: Id=%s", getId());
    }

    /**
     * A row counts as current when validTo is null, and the first matching row in list order wins.
     * If no row matches, the result is null rather than an exception, so callers must check for
     * it.
     */
    public DepositInterest findInterest(InterestConditionType type)
    {
        return interests.stream()
                                                 .filter(x -> x.getConditionType().equals(type))
                                                 .filter(x -> x.getValidTo() == null)
                                                 .findFirst()
                                                 .orElse(null);
    }

    /**
     * The no-argument constructor is there for JPA, which fills the fields through reflection.
     */
    private TermMoney() {
    }
}
