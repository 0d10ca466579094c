/*
 * JPA entity for a product row in E_PRODUKTE, linked many-to-one to its ProductType. Fields marked
 * Lombok @NonNull make both the setter and the all-args constructor throw NullPointerException on
 * null. Equality and hashing rest on the database id alone.
 */
package de.ixbenix.cdl.core.model.product;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Getter
@AllArgsConstructor
@Entity
@Table(name = "E_PRODUKTE")
public class Product {

    /**
     * With allocationSize 1, each insert draws its own value from gen_e_produkte_id and no block
     * of ids is cached.
     */
    @Id
    @SequenceGenerator(name = "product_gen", sequenceName = "gen_e_produkte_id", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "product_gen")
    @Setter
    @Column(name = "ID", nullable = false, updatable = false, unique = true)
    private Long id;

    /**
     * Loaded eagerly with the product; Hibernate's SAVE_UPDATE cascade saves or updates the type
     * whenever the product is saved.
     */
    @NotNull
    @NonNull
    @Setter
    @Cascade(CascadeType.SAVE_UPDATE)
    @ManyToOne(fetch = FetchType.EAGER, optional = false)
    @JoinColumn(name = "ART", nullable = false)
    private ProductType type;

    @NotNull
    @NonNull
    @Setter
    @Column(name = "NAME")
    private String name;

    @Setter
    @Column(name = "IFRS_LEVEL")
    private Integer ifrsLevel;

    // Identity is based on the database id only
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using instanceof rather than getClass lets subclass instances, such as Hibernate
        // proxies, match by id. Two products whose ids are both null compare equal.
        if (!(o instanceof Product)) {
            return false;
        }
        Product product = (Product) o;
        return Objects.equals(id, product.id);
    }

    @Override
    public int hashCode() {
        // Agrees with equals; an unsaved product with a null id hashes to 31.
        return Objects.hash(id);
    }

    @SuppressWarnings("unused")
    public Product() {
        // JPA only
    }
}
