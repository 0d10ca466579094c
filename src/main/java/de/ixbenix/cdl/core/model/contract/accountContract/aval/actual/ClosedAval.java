/*
 * Maps one row of ACT_CLOSED_AVALE as a JPA entity recording the closeout date of an aval, keyed
 * by the aval id; instances come from the all-arguments constructor and are read through getters
 * only.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.aval.actual;

import java.time.LocalDate;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;

/**
 * The private no-argument constructor is there for JPA; the Lombok NonNull fields make the
 * all-arguments constructor throw NullPointerException on a null id or date.
 */
@Entity
@Table(name = "ACT_CLOSED_AVALE")
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@AllArgsConstructor
public class ClosedAval {

    @Id
    @NotNull
    @Column(name = "AVAL")
    @NonNull
    private Long     avalId;

    @NotNull
    @Column(name = "DATE_CLOSEOUT")
    @NonNull
    private LocalDate dateClosed;

    // Identity is determined by the aval id only
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClosedAval)) {
            return false;
        }
        ClosedAval that = (ClosedAval) o;
        return Objects.equals(avalId, that.avalId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(avalId);
    }

}
