/*
 * JPA entity for an exchange in E_BOERSEN with its name, country id, ids of two counterparties and
 * its non-clearing memberships. The memberships load together with the exchange. isCtyCCP scans
 * them to decide whether a counterparty acts as a qualified central clearing party there. Equality
 * rests on id alone.
 */
package de.ixbenix.cdl.core.model.counterparty.exchange;

import de.ixbenix.cdl.core.model.counterparty.Counterparty;

import java.util.List;
import java.util.Objects;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

@Entity
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "E_BOERSEN")
public class Exchange {

	/**
	 * No generation strategy is declared, so the id must be set before the entity is saved.
	 */
	@Id
	private Long id;
	@NotNull
	@Column(name = "NAME")
	private @NonNull String name;
	@NotNull
	@Column(name = "SOLVV_ANERKANNT_YN")
	private @NonNull String solvvAcceptedYN;
	@NotNull
	@Column(name = "LAND")
	private @NonNull Integer countryId;
	@NotNull
	@Column(name = "TRAEGER")
	private @NonNull Long bearerCtyId;
	@NotNull
	@Column(name = "CLEARER")
	private @NonNull Long clearerCtyId;

	/**
	 * LazyCollectionOption.FALSE loads the memberships with the exchange, so isCtyCCP can read
	 * them without a later fetch.
	 */
	@ElementCollection
	@LazyCollection(LazyCollectionOption.FALSE)
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "exchange")
	private List<NonClearingMember> nonClearingMembers;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof Exchange)) {
			return false;
		}

		Exchange exchange = (Exchange) o;

		return Objects.equals(id, exchange.id);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id);
	}

	/**
	 * Decides if the given counterparty is a clearing member marked as qualified
	 * central clearing party (CCP) at the exchange.
	 *
	 * @param counterparty The counterparty under scrutiny.
	 * @return boolean - true if the given counterparty is the CCP.
	 */
	public boolean isCtyCCP(Counterparty counterparty) {

		// A null or empty list returns false without streaming.
		if (nonClearingMembers != null && !nonClearingMembers.isEmpty()) {
			// Matches by Counterparty.equals on the clearing member, then needs exactly "Y", so
			// case matters. With memberships (X, "N") and (X, "Y"), counterparty X gives true. A
			// counterparty that clears nothing here gives false.
			return nonClearingMembers.stream().filter(clMbr -> clMbr.getClearingMember().equals(counterparty))
					.anyMatch(clMbr -> clMbr.getIsqCCP().equals("Y"));

		}

		return false;
	}

}
