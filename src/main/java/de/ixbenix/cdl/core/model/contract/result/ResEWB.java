/*
 * JPA entity for one row of RES_WERTBERICHTIGUNGEN: a ResEWBPK composite key plus an Amount stored
 * in column VAL with 21 digits, 2 of them decimals. Equality and hash code use the key alone.
 */
package de.ixbenix.cdl.core.model.contract.result;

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

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Entity
@Table(name = "RES_WERTBERICHTIGUNGEN")
@Getter
@Setter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@ToString
public class ResEWB {
    @EmbeddedId
    @NotNull
    @NonNull
    private ResEWBPK key;

    @Embedded
    @NotNull
    @AttributeOverrides(
            @AttributeOverride(
                    name = "amount",
                    column = @Column(name = "VAL", precision = 21, scale = 2)
            )
    )
    @NonNull
    private Amount amount;

    /**
     * The private no-arg constructor serves JPA; unlike the Lombok setters, which reject null,
     * this constructor stores its arguments unchecked.
     */
    public ResEWB(@NotNull ResEWBPK key, @NotNull Amount amount) {
        this.key = key;
        this.amount = amount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResEWB)) return false;
        ResEWB resEWB = (ResEWB) o;
        // Amount is ignored, so two rows with the same key but different amounts are equal.
        return Objects.equals(key, resEWB.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }
}
