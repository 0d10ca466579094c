/*
 * Composite key object for PoolStrcInfo, holding its four @Id fields. Its field names and types
 * must match that entity's @Id fields for the id class mapping to work.
 */
package de.ixbenix.cdl.core.model.lookthrough.actual;

import de.ixbenix.cdl.core.model.lookthrough.KPI;
import de.ixbenix.cdl.core.model.lookthrough.PoolDimensionSpecification;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Objects;

import javax.persistence.Embeddable;

import lombok.AllArgsConstructor;

@Embeddable
@AllArgsConstructor
public class PoolStrcInfoPK implements Serializable {

	private Integer pool;
	private KPI kpi;
	private PoolDimensionSpecification dimSpec;
	private LocalDate validFrom;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof PoolStrcInfoPK)) return false;
		PoolStrcInfoPK that = (PoolStrcInfoPK) o;
		// Value equality over all four fields lets the persistence context match ids.
		return Objects.equals(pool, that.pool) &&
				Objects.equals(kpi, that.kpi) &&
				Objects.equals(dimSpec, that.dimSpec) &&
				Objects.equals(validFrom, that.validFrom);
	}

	@Override
	public int hashCode() {
		return Objects.hash(pool, kpi, dimSpec, validFrom);
	}

	/**
	 * No-argument constructor for the persistence provider.
	 */
	private PoolStrcInfoPK() {}
}
