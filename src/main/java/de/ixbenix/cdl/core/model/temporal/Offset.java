/*
 * JPA entity for OFFSET_DEF describing a shift: a count of FrequencyUnit steps, a one-character
 * day type and a business day convention. Equality uses only the generated id. Two unsaved offsets
 * are therefore equal, because both ids are null, while saved rows with the same content are not.
 * OffsetRepository looks up an existing row by its content instead. formatTo prints count, unit
 * and BDC, but not dayType.
 */
package de.ixbenix.cdl.core.model.temporal;

import com.google.common.base.Preconditions;

import de.ixbenix.cdl.core.model.enumeration.BDC;
import de.ixbenix.cdl.core.model.enumeration.FrequencyUnit;

import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

@Entity
@Table(name = "OFFSET_DEF")
public class Offset implements Formattable {

	@Id
	@SequenceGenerator(name = "offset_gen", sequenceName = "GEN_OFFSET_DEF_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "offset_gen")
	@Column(name = "ID", nullable = false, updatable = false, unique = true)
	@Getter @Setter
	private Long id;

	@NotNull
	@Column(name = "OS_CNT")
	@NonNull
	@Getter @Setter
	private Integer offsetValue;

	@NotNull
	@Column(name = "OS_UNIT")
	@NonNull
	@Getter @Setter
	private FrequencyUnit offsetUnit;

	@NotNull
	@Size(min = 1,max = 1)
	@Column(name = "OS_DAYTYPE")
	@NonNull
	@Getter @Setter
	private String dayType;

	@NotNull
	@Column(name = "bdc")
	@NonNull
	@Getter @Setter
	private BDC bdc;

	@Override
	public void formatTo(Formatter formatter, int flags, int width, int precision) {
		formatter.format( "%s %s; %s", offsetValue, offsetUnit, bdc );
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Offset)) return false;
		Offset offset = (Offset) o;
		// Two null ids count as equal here.
		return Objects.equals(id, offset.id);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id);
	}

	public Offset(@NotNull Integer offsetValue, @NotNull FrequencyUnit offsetUnit, @NotNull String dayType, @NotNull BDC bdc) {
		// The allowed range is 0 to 366 inclusive, so 367 or -1 throws IllegalArgumentException.
		// The javax @NotNull annotations do no checking here, so a null offsetValue throws
		// NullPointerException on unboxing at this line.
		Preconditions.checkArgument(offsetValue >= 0 && offsetValue <= 366, "Frequnecy Value out of range " + offsetValue);
		this.offsetValue = offsetValue;
		this.offsetUnit = offsetUnit;
		this.dayType = dayType;
		this.bdc = bdc;
	}

	Offset() {
	}

}
