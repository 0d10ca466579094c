/*
 * Persists an interest specification as a JPA entity and renders it for java.util.Formatter. Its
 * key comes from a database sequence. The linked calculation and payment period rows point back to
 * it and use its key as their own, so saving or deleting an Interest cascades to both. Equality
 * and hashing depend only on the generated key.
 */
package de.ixbenix.cdl.core.model.interest;

import de.ixbenix.cdl.core.model.enumeration.DCC;
import de.ixbenix.cdl.core.model.temporal.Period;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

/**
 * <p>The object contains the specification of an interest: coupon, day count convention, compounding,
 * and the associated calculation and payment periods.</p>
 */
@Entity
@Table(name = "CTC_INTEREST")
@SuppressWarnings("serial")
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class Interest implements Formattable, Serializable {

	/**
	 * allocationSize 1 means each new id is fetched from the sequence separately.
	 */
	@Id
	@SequenceGenerator(name = "ctc_int_gen", sequenceName = "GEN_CTC_INTEREST_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ctc_int_gen")
	@Column(name = "ID", nullable = false, updatable = false, unique = true)
	private Long id;
	
	// Coupon (interest rate)
	
	@Column(name = "COUPON_F", precision = 21, scale = 6)
	private BigDecimal coupon;
	
	// Day Count Convention

	@NotNull
	@Column(name = "DCC")
	private @NonNull DCC dcc;
	
	// Part 1 - Specification of Compounding

	@NotNull
	@Column(name = "COMPOUNDING_YN")
	@Size(min = 1, max = 1)
	private @NonNull String compoundingYN;
	
	@NotNull
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "COMPOUNDING_PERIOD")
	private @NonNull Period period;
	
	@NotNull
	@Column(name = "CONTINUOUSLY_COMP_YN")
	@Size(min = 1, max = 1)
	private @NonNull String continuouslyCompYN;

	// Part 2 - Calculation

	@OneToOne(fetch = FetchType.LAZY, cascade = { CascadeType.ALL }, mappedBy = "interest")
	@PrimaryKeyJoinColumn
	private CalcPeriod calcPeriod;

	// Part 3 - Payment

	@OneToOne(fetch = FetchType.LAZY, cascade = { CascadeType.ALL }, mappedBy = "interest")
	@PrimaryKeyJoinColumn
	private PaymentPeriod payPeriod;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
	    // instanceof also accepts subclass instances.
	    if (!(o instanceof Interest)) {
			return false;
		}
	    Interest that = (Interest) o;
	    // Only the id counts, so two instances whose ids are both still null compare equal.
	    return Objects.equals(id, that.id);
	}

	@Override
	public int hashCode() {
		// Follows equals, so a new instance's hash changes once its id is assigned.
		return Objects.hash(id);
	}

	@Override
	public void formatTo(Formatter formatter, int flags, int width, int precision) {
		// Flags, width and precision are ignored; %% writes a literal percent sign, so a coupon of
		// 3.5 yields text starting "3.5% ", then the convention and period.
		formatter.format("%s%% %s %s", coupon, dcc, period);
	}
}
