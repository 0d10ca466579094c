/*
 * Spring Data repository for ActWePa rows, looked up by composite ActWePaPK.
 */
package de.ixbenix.cdl.core.model.contract.wepa.actual;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ActWePaRepository extends JpaRepository<ActWePa, ActWePaPK> {
}
