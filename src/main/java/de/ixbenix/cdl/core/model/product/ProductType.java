package de.ixbenix.cdl.core.model.product;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Type of a product. Equality relies on the id alone.
 */
@Getter
@AllArgsConstructor
@Entity
@Table(name = "E_PRODUKTARTEN")
public class ProductType {

    @Id
    @Column(name = "ID", nullable = false, updatable = false, unique = true)
    private Long id;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductType)) {
            return false;
        }
        ProductType that = (ProductType) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * JPA only.
     */
    protected ProductType() {
    }
}
