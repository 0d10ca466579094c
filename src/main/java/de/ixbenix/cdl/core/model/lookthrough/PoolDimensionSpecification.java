/*
 * Maps a row of E_POOL_DIM_SPECS that holds one specification text belonging to a PoolDimension
 * through the DIMENSION foreign key. The dimension is fetched lazily, so it is loaded only on
 * first access. equals, hashCode and formatTo read only id and specification and never touch it.
 */
package de.ixbenix.cdl.core.model.lookthrough;

import java.io.Serializable;
import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

@Entity
@Table(name = "E_POOL_DIM_SPECS")
@AllArgsConstructor
@Setter
@Getter
public class PoolDimensionSpecification implements Formattable, Serializable {

    /**
     * Assigned by the caller, not generated; Lombok rejects null in the constructor and setter.
     */
    @Id
    @NotNull
    @Column(name = "ID")
    @NonNull
    private Integer id;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DIMENSION")
    @NonNull
    @NotNull
    private PoolDimension dimension;

    @NotNull
    @Column(name = "SPECIFICATION")
    @NonNull
    private String specification;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PoolDimensionSpecification)) {
            return false;
        }

        PoolDimensionSpecification that = (PoolDimensionSpecification) o;

        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public void formatTo(Formatter formatter, int flags, int width, int precision) {
        // Prints only the specification text; the dimension and id are left out.
        formatter.format("%s", specification);
    }

    // for jpa
    private PoolDimensionSpecification() {
    }
}
