/*
 * Spring Data repository for ResWePa rows, keyed by their sequence-generated Long id.
 */
package de.ixbenix.cdl.core.model.contract.wepa.result;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ResWepaRepository extends JpaRepository<ResWePa, Long> {
}
