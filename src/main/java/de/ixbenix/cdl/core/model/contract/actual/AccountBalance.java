/*
 * JPA entity for an account's balance on a given date, stored in ACCBALANCES. Its key is account
 * number plus date, declared through AccountBalancePK. Lombok supplies getters, setters, toString
 * and a private no-argument constructor for JPA. toPk turns an instance into the matching key
 * object.
 */
package de.ixbenix.cdl.core.model.contract.actual;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Entity
@Table(name="ACCBALANCES")
@IdClass(AccountBalancePK.class)
@NoArgsConstructor(access = AccessLevel.PRIVATE) // for JPA
@Getter
@Setter
@ToString
public class AccountBalance {
    @Id
    @NonNull
    private String accountNumber;

    @Column(nullable = false, name="BALANCE", scale = 2, precision = 21)
    @NonNull
    private BigDecimal balance;

    @Id
    @Column(name = "DATUM")
    @NonNull
    private LocalDate date;

    public AccountBalance(String accountNumber, BigDecimal balance, LocalDate date) {
        this.accountNumber = accountNumber;
        this.balance = balance;
        this.date = date;
    }

    public AccountBalancePK toPk() {
        AccountBalancePK pk = new AccountBalancePK();
        pk.setAccountNumber(this.accountNumber);
        pk.setDate(this.date);
        return pk;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountBalance)) return false;
        AccountBalance that = (AccountBalance) o;
        // Unlike the key, equality also compares balance. BigDecimal.equals checks scale too, so
        // 10.5 and 10.50 for the same account and date are unequal.
        return Objects.equals(accountNumber, that.accountNumber) &&
                Objects.equals(balance, that.balance) &&
                Objects.equals(date, that.date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountNumber, balance, date);
    }
}
