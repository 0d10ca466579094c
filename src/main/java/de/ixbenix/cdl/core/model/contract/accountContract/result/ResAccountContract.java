/*
 * JPA entity for one row of RES_DEPOSITS, which holds a deposit result amount under a composite
 * key. Equality and hashing look at the key alone, so the amount can change without affecting
 * equality.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.result;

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

@Entity
@Table(name="RES_DEPOSITS")
public class ResAccountContract {
    @EmbeddedId
    @NonNull @NotNull
    private ResAccountContractPK key;

    /**
     * The Amount's embedded field named amount is mapped to column VAL with 21 digits, 2 after the
     * point, for example 1234.50.
     */
    @Embedded
    @AttributeOverrides({@AttributeOverride(name="amount",
            column=@Column(name="VAL", precision = 21, scale = 2))})
    private Amount amount;

    // identity is determined by the key only
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResAccountContract)) return false;
        ResAccountContract that = (ResAccountContract) o;
        return Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        // Built from the key alone, matching equals. The key should not be replaced through setKey
        // while the instance sits in a hash-based collection.
        return Objects.hash(key);
    }

    /**
     * Needed by JPA to create the entity before it fills the fields.
     */
    private ResAccountContract() {
    }

    public ResAccountContract(@NonNull ResAccountContractPK key, Amount amount) {
        this.key = key;
        this.amount = amount;
    }

    @NonNull
    public ResAccountContractPK getKey() {
        return key;
    }

    public Amount getAmount() {
        return amount;
    }

    public void setKey(@NonNull ResAccountContractPK key) {
        this.key = key;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }
}
