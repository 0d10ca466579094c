/*
 * JPA entity for a product type, keyed only by an id; the protected empty constructor serves JPA.
 */
package de.ixbenix.cdl.core.model.product;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Type of a product.
 */
@Getter
@AllArgsConstructor
@Entity
@Table(name = "E_PRODUKTARTEN")
public class ProductType {

    /**
     * There is no generator, so callers set the id, and updates never change it.
     */
    @Id
    @Column(name = "ID", nullable = false, updatable = false, unique = true)
    private Long id;

    /**
     * JPA only.
     */
    protected ProductType() {
    }
}
