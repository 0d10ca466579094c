/*
 * Spring Data CRUD access to Product entities by their Long id.
 */
package de.ixbenix.cdl.core.model.product;

import org.springframework.data.jpa.repository.JpaRepository;

interface ProductRepository extends JpaRepository<Product, Long> {
}
