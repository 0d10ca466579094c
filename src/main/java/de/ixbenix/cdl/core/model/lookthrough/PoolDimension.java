package de.ixbenix.cdl.core.model.lookthrough;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

/**
 * Dimension of a pool. The id is assigned by hand, with no generator.
 */
@Entity
@Table(name = "E_POOL_DIMENSIONS")
@AllArgsConstructor
@Getter
public class PoolDimension {

    @Id
    @NotNull
    @Column(name = "ID")
    @NonNull
    private Integer id;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PoolDimension)) {
            return false;
        }

        PoolDimension that = (PoolDimension) o;

        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    // for jpa
    protected PoolDimension() {
    }
}
