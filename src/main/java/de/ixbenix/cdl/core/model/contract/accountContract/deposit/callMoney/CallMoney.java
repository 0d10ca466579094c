/*
 * Models a call money deposit as a JPA entity joined to its parent contract row through CTC,
 * holding a lazily loaded list of deposit interest conditions. The factory of copies the parent
 * contract's fields and the account into the superclass; formatTo gives a short label with the id,
 * and findInterest selects the open condition of a type.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.deposit.callMoney;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.contract.Contract;
import de.ixbenix.cdl.core.model.contract.accountContract.AccountContract;
import de.ixbenix.cdl.core.model.enumeration.InterestConditionType;
import de.ixbenix.cdl.core.model.interest.DepositInterest;

import java.util.Formatter;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Table(name = "CTC_CALLMONEY")
@PrimaryKeyJoinColumn(name = "CTC", referencedColumnName = "ID")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class CallMoney extends AccountContract {

    /**
     * Interest rows are linked by their CTC column, and every persistence operation on the deal
     * cascades to them.
     */
    @OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "CTC")
    private List<DepositInterest> interests;

    private CallMoney(@NotNull Contract contract, @NotNull Account account) {
        // Fifteen values are read from contract, so it must not be null.
        super(contract.getId(), contract.getName(), contract.getProductId(), contract.getClosing(), contract.getTzClosing(), contract.getCloser(), contract.getCloserCty(), contract.getMasterAgreementId(), contract.getValuta(), contract.getTzValuta(), contract.getUnderlyingYN(), contract.getStrukturelementVon(), contract.getFolgekontraktZu(), contract.getAbYN(), contract.getApplicableLawOfCountryId(), account);
    }

    public static CallMoney of(Contract contract, Account account) {
        return new CallMoney(contract, account);
    }

    @Override
    public void formatTo(Formatter formatter, int flags, int width, int precision) {

        // Used when the deal is formatted with %s, giving for example Call Money-Deal: Id=42.
        formatter.format("Call Money-Deal: Id=%s", getId());

    }

    public DepositInterest findInterest(InterestConditionType type) {

        // Yields the first interest in list order with the type and no validTo, or null if none
        // matches.
        return interests.stream()
                .filter(interest -> interest.getConditionType().equals(type))
                .filter(interest -> interest.getValidTo() == null)
                .findFirst().orElse(null);
    }
}
