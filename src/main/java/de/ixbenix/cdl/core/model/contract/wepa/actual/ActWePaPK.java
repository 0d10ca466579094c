/*
 * Composite key for ActWePa, used as its @IdClass. Its field names and types match the entity's
 * @Id fields, and JPA relies on that to copy values between the two. Instances are built through
 * of and have getters but no setters.
 */
package de.ixbenix.cdl.core.model.contract.wepa.actual;

import de.ixbenix.cdl.core.model.enumeration.SecurityBalanceType;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Objects;

import javax.persistence.Embeddable;

import org.jetbrains.annotations.NotNull;

@Embeddable
public class ActWePaPK implements Serializable {

	private String depotNr;

	private LocalDate date;

	private String isin;

	private SecurityBalanceType type;

	/**
	 * Arguments go in the order depot, date, ISIN, type. The annotations add no null check, so
	 * nulls are stored as given.
	 */
	public static ActWePaPK of(@NotNull String depotNr, @NotNull LocalDate date, @NotNull String isin, @NotNull SecurityBalanceType type) {
		return new ActWePaPK(depotNr, date,isin, type);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof ActWePaPK))
			return false;
		ActWePaPK that = (ActWePaPK) o;
		// Every key field takes part, matching hashCode, and the enum type is compared by
		// identity.
		return Objects.equals(depotNr, that.depotNr) &&
				Objects.equals(date, that.date) &&
				Objects.equals(isin, that.isin) &&
				type == that.type;
	}

	@Override
	public int hashCode() {
		return Objects.hash(depotNr, date, isin, type);
	}

	public String getDepotNr() {
		return depotNr;
	}

	public LocalDate getDate() {
		return date;
	}

	public String getIsin() {
		return isin;
	}

	public SecurityBalanceType getType() {
		return type;
	}

	private ActWePaPK() {}

	private ActWePaPK(final String depotNr, final LocalDate date, final String isin, final SecurityBalanceType type) {
		this.depotNr = depotNr;
		this.date = date;
		this.isin = isin;
		this.type = type;
	}

}
