/*
 * An embeddable value that holds one delivery month number of an FX future. It is stored in the
 * collection table of FXFuture and compared by that number alone.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.future.fxFuture;

import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

import lombok.NonNull;

@Embeddable
public class FxFutureDeliveryMonth implements Formattable {

	@NotNull
	@Column(name = "MONTH_OF_YEAR")
	@NonNull
	private Integer monthOfYear;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof FxFutureDeliveryMonth)) {
			return false;
		}
		FxFutureDeliveryMonth that = (FxFutureDeliveryMonth) o;
		// Two instances are equal when their month numbers are equal, so a list of delivery months
		// can contain entries that count as equal.
		return Objects.equals(monthOfYear, that.monthOfYear);
	}

	@Override
	public int hashCode() {
		return Objects.hash(monthOfYear);
	}

	@Override
	public void formatTo(Formatter formatter, int flags, int width, int precision) {
		// Formats only the month number: a value of 3 is written as "3".
		formatter.format("%s", monthOfYear);
	}

	/**
	 * The no-argument constructor is there for JPA; it leaves the month null until the setter is
	 * called.
	 */
	public FxFutureDeliveryMonth() {
	}

	public FxFutureDeliveryMonth(@NonNull final Integer monthOfYear) {
		this.monthOfYear = monthOfYear;
	}

	public void setMonthOfYear(@NonNull final Integer monthOfYear) {
		this.monthOfYear = monthOfYear;
	}

	@NonNull
	public Integer getMonthOfYear() {
		return this.monthOfYear;
	}
}
