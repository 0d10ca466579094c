/*
 * JPA entity for SECACCS_CTYS that maps a depot number to one counterparty id. The depot number
 * alone is the primary key, so each depot has exactly one counterparty. Equality and hashing use
 * only the depot number, and formatTo prints the depot and its counterparty when the entity is
 * passed to a Formatter with %s.
 */
package de.ixbenix.cdl.core.model.counterparty.account;

import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Entity
@RequiredArgsConstructor
@Table(name = "SECACCS_CTYS", uniqueConstraints = @UniqueConstraint(columnNames = { "DEPOT", "CTY" }))
public class DepotCounterparty implements Formattable {

	@Id
	@NotNull
	@Size(min = 1, max = 15)
	@Column(name = "DEPOT")
	private @NonNull String depotNumber;
	// Not part of the key, so changing it updates the depot's existing row.
	@NotNull
	@Column(name = "CTY")
	private @NonNull Long counterpartyId;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof DepotCounterparty)) {
			return false;
		}

		DepotCounterparty depot = (DepotCounterparty) o;

		// Ignores counterpartyId: depot "D1" for counterparty 5 equals depot "D1" for counterparty
		// 6.
		return Objects.equals(depotNumber, depot.depotNumber);
	}

	@Override
	public int hashCode() {
		return Objects.hash(depotNumber);
	}

	@Override
	public void formatTo(Formatter formatter, int flags, int width, int precision) {
		// Ignores flags, width and precision; depot "D1" with counterparty 5 prints as
		// "DepotCounterparty D1 for cty 5".
		formatter.format("%s %s for cty %s", 
			this.getClass().getSimpleName(),
			depotNumber,
			counterpartyId
		);
	}

	// Protected no-argument constructor for JPA.
	@SuppressWarnings("unused")
	protected DepotCounterparty() {
	}

}
