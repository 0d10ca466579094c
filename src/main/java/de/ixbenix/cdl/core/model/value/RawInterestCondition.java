/*
 * Holds one interest condition with normalized numbers: the percentage is set to five decimals,
 * and the lower limit is rounded to a whole number and then shown with two decimals. A SOLL
 * condition with no limit gets zero. Conditions sort by type in enum declaration order, and within
 * one type the newest validFrom comes first.
 */
package de.ixbenix.cdl.core.model.value;

import de.ixbenix.cdl.core.model.enumeration.InterestConditionType;
import de.ixbenix.cdl.core.model.utils.Helper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.Objects;

import lombok.Getter;
import lombok.NonNull;

public class RawInterestCondition implements Comparable<RawInterestCondition> {
	@Getter
	private BigDecimal percentage;
	@Getter
	private LocalDate validFrom;
	@Getter
	private BigDecimal limit;
	@Getter
	private InterestConditionType conditionType;

	public static RawInterestCondition of(@NonNull BigDecimal percentage, @NonNull LocalDate validFrom, BigDecimal lowerLimit, @NonNull InterestConditionType type) {
		// HALF_EVEN at five places: 1.234567 becomes 1.23457.
		percentage = percentage.setScale(5, RoundingMode.HALF_EVEN);
		if (lowerLimit != null) {
			// Rounding to a whole number first drops cents: 1234.5 becomes 1235 and then 1235.00,
			// while 99.49 becomes 99.00.
			lowerLimit = lowerLimit.setScale(0, RoundingMode.HALF_UP);
			lowerLimit = lowerLimit.setScale(Helper.SCALE_AMOUNT, RoundingMode.HALF_UP);
		} else if (type.equals(InterestConditionType.SOLL)) {
			// This zero has scale 0, unlike a given limit of 0, which becomes 0.00; for other
			// types a missing limit stays null.
			lowerLimit = BigDecimal.ZERO;
		}
		return new RawInterestCondition(percentage, validFrom, lowerLimit, type);
	}

	/**
	 * @param lowerLimit optional lower limit, may be null
	 */
	private RawInterestCondition(final BigDecimal percentage, final LocalDate validFrom, final BigDecimal lowerLimit, final InterestConditionType conditionType) {
		this.percentage = percentage;
		this.validFrom = validFrom;
		this.limit = lowerLimit;
		this.conditionType = conditionType;
	}

	/**
	 * Returns 0 for the same type and the same validFrom even when percentage or limit differ, so
	 * a sorted set keeps only one of such conditions.
	 */
	@Override
	public int compareTo(@NonNull RawInterestCondition other) {
		// Same condition type: newer conditions (later validFrom) first.
		if (this.getConditionType().compareTo(other.conditionType) == 0)
			return this.getValidFrom().compareTo(other.getValidFrom()) * -1;
		else
			return this.getConditionType().compareTo(other.conditionType);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof RawInterestCondition)) return false;
		RawInterestCondition that = (RawInterestCondition) o;
		// BigDecimal.equals checks scale too, so a SOLL condition with the default zero limit
		// differs from one given a limit of 0.
		return Objects.equals(percentage, that.percentage) &&
				Objects.equals(validFrom, that.validFrom) &&
				Objects.equals(limit, that.limit) &&
				conditionType == that.conditionType;
	}

	@Override
	public int hashCode() {
		return Objects.hash(percentage, validFrom, limit, conditionType);
	}
}
