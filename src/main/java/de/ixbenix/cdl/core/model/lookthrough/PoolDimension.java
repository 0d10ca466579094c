package de.ixbenix.cdl.core.model.lookthrough;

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

    // for jpa
    protected PoolDimension() {
    }
}
