/*
 * JPA entity for PERIODE_DEF: a count of FrequencyUnit steps plus a business day convention. It
 * has getters but no setters, so fields change only through the constructor or JPA loading.
 * Equality uses the generated id, so unsaved instances with null ids are equal to each other.
 * formatTo prints them as count, unit and BDC.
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

import lombok.Getter;
import lombok.NonNull;

@Entity
@Table(name = "PERIODE_DEF")
public class Period implements Formattable {

	@Id
	@SequenceGenerator(name = "period_gen", sequenceName = "GEN_PERIODE_DEF_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "period_gen")
	@Column(name = "ID", nullable = false, updatable = false, unique = true)
	@Getter
	private Long id;

	@NotNull
	@Column(name = "FRQ_CNT")
	@NonNull
	@Getter
	private Integer frqValue;

	@NotNull
	@Column(name = "FRQ_UNIT")
	@NonNull
	@Getter
	private FrequencyUnit frqUnit;


	@NotNull
	@Column(name = "bdc")
	@NonNull
	@Getter
	private BDC bdc;

	@Override
	public void formatTo(Formatter formatter, int flags, int width, int precision) {
		formatter.format( "%s %s; %s", frqValue, frqUnit, bdc );
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Period)) return false;
		Period period = (Period) o;
		// Content is ignored here; only the id is compared.
		return Objects.equals(id, period.id);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id);
	}

	public Period( @NotNull Integer frqValue, @NotNull FrequencyUnit frqUnit, @NotNull BDC bdc) {
		// The count must lie between 0 and 366 inclusive, for example 12 MONTH passes and 400
		// throws IllegalArgumentException. A null frqValue fails on unboxing at this line.
		Preconditions.checkArgument(frqValue >= 0 && frqValue <= 366, "Frequnecy Value out of range " + frqValue);
		this.frqValue = frqValue;
		this.frqUnit = frqUnit;
		this.bdc = bdc;
	}

	Period() {
	}

}
