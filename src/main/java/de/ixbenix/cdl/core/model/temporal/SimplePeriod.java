/*
 * Maps a period row as a JPA entity with a sequence-generated id and two required links to
 * PointInTime rows: the start and the end. Both links load eagerly and cascade every Hibernate
 * operation, so saving or deleting a period carries through to its two points. Equality and
 * hashing use only the id, so two period objects match whenever they carry the same database key,
 * whatever their endpoints.
 */
package de.ixbenix.cdl.core.model.temporal;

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

import lombok.NonNull;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity
@Table(name = "PERIODE_EXT_DEF")
public class SimplePeriod {
	/**
	 * The id comes from a database sequence with allocation size 1, so each insert fetches exactly
	 * one new value.
	 */
	@Id
	@SequenceGenerator(
		name = "adv_period_gen",
		sequenceName = "GEN_PERIODE_EXT_DEF_ID",
		allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "adv_period_gen")
	@Column(name = "ID", nullable = false, updatable = false, unique = true)
	private Long id;

	/**
	 * The start is required three times over: by bean validation, by the non-null join column, and
	 * by Lombok's null checks.
	 */
	@NotNull
	@Cascade({ CascadeType.ALL })
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "VON", nullable = false)
	@NonNull
	private PointInTime from;

	@NotNull
	@Cascade({ CascadeType.ALL })
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "BIS", nullable = false)
	@NonNull
	private PointInTime till;

	// ----------------------------------------------------------------------
	// Getter
	// ----------------------------------------------------------------------
	public Long getId() {
		return id;
	}

	@NonNull
	public PointInTime getFrom() {
		return from;
	}

	@NonNull
	public PointInTime getTill() {
		return till;
	}

	// ----------------------------------------------------------------------
	// Equals
	// ----------------------------------------------------------------------
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof SimplePeriod)) {
			return false;
		}
		SimplePeriod that = (SimplePeriod) o;
		// Only ids are compared, so two periods that both still have a null id count as equal.
		return Objects.equals(id, that.id);
	}

	@Override
	public int hashCode() {
		// The hash uses the same single field as equals, which keeps the two consistent.
		return Objects.hash(id);
	}

	// ----------------------------------------------------------------------
	// Constructor
	// ----------------------------------------------------------------------
	public SimplePeriod() {
	}

	/**
	 * Lombok inserts null checks for from and till that throw NullPointerException; id may be null
	 * so the sequence assigns it on insert.
	 */
	public SimplePeriod(final Long id, @NonNull final PointInTime from, @NonNull final PointInTime till) {
		this.id = id;
		this.from = from;
		this.till = till;
	}
}
