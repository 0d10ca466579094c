package de.ixbenix.cdl.core.model.price;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * JpaRepository for bond prices.
 */
interface BondPriceRepository extends JpaRepository<BondPrice, BondPricePK> {
}
