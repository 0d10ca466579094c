/*
 * Persists the payment rules of one interest: period, offset, payment day with its business day
 * convention, timing, stubs, currency deviation and total interest payment type. Its primary key
 * is the owning Interest, so each interest has at most one row here, and Interest cascades saves
 * and deletes to it. Equality follows that Interest, and formatting shows only the payment period.
 */
package de.ixbenix.cdl.core.model.interest;

import de.ixbenix.cdl.core.model.enumeration.BDC;
import de.ixbenix.cdl.core.model.enumeration.InterestPaymentType;
import de.ixbenix.cdl.core.model.temporal.Offset;
import de.ixbenix.cdl.core.model.temporal.Period;

import java.io.Serializable;
import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

/**
 * The object contains the specification of interest payment. The primary key is that of the associated
 * <code>Interest</code> object.
 */
@Entity
@Table(name = "IR_PAYMPERIODS")
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class PaymentPeriod implements Formattable, Serializable {

	// ID and Period

	@Id
	@OneToOne
	@JoinColumn(name = "INTEREST")
	private Interest interest;

	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PERIOD", nullable = false)
	private @NonNull Period period;
	
	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OFFSET_PAYM", nullable = false)
	private @NonNull Offset offset;

	// Payment Day of Month

	@Min(1)
	@Max(31)
	@Column(name = "PAYM_DAYOFMONTH")
	private Integer dayOfMonth = 1;
	
	@Column(name = "PAYM_DAYOFMONTH_BDC")
	private BDC dayOfMonthBDC;

	// Payment Timing
	
	@NotNull
	@Size(min = 1, max = 1)
	@Column(name = "PAYM_IN_ADVANCE")
	private @NonNull String inAdvanceYN = "N";

	// Period within interest period
	
	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PAYM_PERIOD_WITHIN_PERIOD", nullable = false)
	private @NonNull Period periodWithinPeriod;

	// Stub handling

	@NotNull
	@Size(min = 1, max = 1)
	@Column(name = "STUBBED_START", nullable = false)
	private @NonNull String stubbedStartYN = "N";
	
	@NotNull
	@Size(min = 1, max = 1)
	@Column(name = "STUBBED_END", nullable = false)
	private @NonNull String stubbedEndYN = "N";

	// Foreign currency

	@NotNull
	@Size(min = 1, max = 1)
	@Column(name = "CURR_DEVIATING_YN", nullable = false)
	private @NonNull String currencyDeviatingYN = "N";
	
	@NotNull
	@Column(name = "FX_PAYM_RULES")
	private @NonNull Long fxRule = 0L;

	// Interest payment type

	@NotNull
	@Column(name = "TOTALINTEREST_PAYM", nullable = false)
	private @NonNull InterestPaymentType totalInterestType;

	@Override
	public void formatTo(Formatter formatter, int flags, int width, int precision) {
		// Flags, width and precision are ignored.
		formatter.format("%s", period);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// getClass, unlike instanceof in Interest, rejects subclass instances.
		if (o == null || getClass() != o.getClass()) return false;
		PaymentPeriod that = (PaymentPeriod) o;
		// Delegates to Interest.equals, so two rows match when their interests share an id,
		// including both being null.
		return Objects.equals(interest, that.interest);
	}

	@Override
	public int hashCode() {
		// Matches equals by hashing the same Interest, whose hash comes from its id.
		return Objects.hash(interest);
	}
}
