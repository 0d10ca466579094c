/*
 * JPA entity for ZEITPUNKT_DEF: an optional date, an event number, an Offset from that event, and
 * a one-character min/max marker. The Offset is loaded eagerly with each row, and Hibernate saves
 * or updates it along with this entity. Equality uses only the id, so unsaved instances are all
 * equal.
 */
package de.ixbenix.cdl.core.model.temporal;

import java.time.LocalDate;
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
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity
@Table(name = "ZEITPUNKT_DEF")
public class PointInTime {

	@Id
	@SequenceGenerator(name = "pit_gen", sequenceName = "GEN_ZEITPUNKT_DEF_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "pit_gen")
	@Column(name = "ID", nullable = false, updatable = false, unique = true)
	@Getter @Setter
	private Long id;

	@Column(name = "DATUM")
	@Getter @Setter
	private LocalDate pointDate;

	/**
	 * The default of 0 holds for rows built by the no-argument constructor until JPA overwrites
	 * it.
	 */
	@NotNull
	@Column(name = "EVNT")
	@NonNull
	@Getter @Setter
	private Integer eventId = 0;


	/**
	 * Because of SAVE_UPDATE, an unsaved Offset is persisted with this entity instead of needing
	 * its own save first.
	 */
	@NotNull
	@Cascade(CascadeType.SAVE_UPDATE)
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "EVENT_OFFSET", nullable = false)
	@Getter
	@Setter
	@NonNull
	private Offset eventOffset;

	/**
	 * Exactly one character; it defaults to "N".
	 */
	@NotNull
	@Size(min = 1,max = 1)
	@Column(name = "MINMAX")
	@NonNull
	@Getter @Setter
	private String minMax = "N";

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof PointInTime)) return false;
		PointInTime that = (PointInTime) o;
		return Objects.equals(id, that.id);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id);
	}

	PointInTime() {
	}

	/**
	 * Lombok rejects a null eventId, eventOffset or minMax with NullPointerException, while id and
	 * pointDate may be null.
	 */
	public PointInTime(final Long id,
	                   final LocalDate pointDate,
	                   @NonNull final Integer eventId,
	                   @NonNull final Offset eventOffset,
	                   @NonNull final String minMax) {
		this.id = id;
		this.pointDate = pointDate;
		this.eventId = eventId;
		this.eventOffset = eventOffset;
		this.minMax = minMax;
	}
}
