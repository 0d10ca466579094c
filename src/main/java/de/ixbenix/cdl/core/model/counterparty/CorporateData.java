/*
 * Embeddable yearly key figures of a counterparty: turnover, balance sheet total and employee
 * count for one year. Fields have getters but no setters, so callers fill them through the
 * constructor.
 */
package de.ixbenix.cdl.core.model.counterparty;

import java.math.BigDecimal;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;

@Embeddable
@ToString
public class CorporateData {

	@Getter
	@NotNull @NonNull
	@Column(name = "JAHR")
	private Integer year;

	@Getter
	@Column(name = "JAHRESUMSATZ_TEUR")
	private BigDecimal annualTurnover;

	@Getter
	@Column(name = "BILANZSUMME_TEUR")
	private BigDecimal balanceSheetTotal;

	@Getter
	@Column(name = "ANZ_MITARBEITER")
	private Integer employeeCount;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof CorporateData)) return false;
		CorporateData that = (CorporateData) o;
		// Two records for the same year are equal whatever their figures; year 2020 hashes to 31 +
		// 2020 = 2051.
		return Objects.equals(year, that.year);
	}

	@Override
	public int hashCode() {
		return Objects.hash(year);
	}

	/**
	 * Lombok rejects a null year with NullPointerException, while the other figures may be null.
	 */
	public CorporateData(@NonNull final Integer year, final BigDecimal annualTurnover, final BigDecimal balanceSheetTotal, final Integer employeeCount) {
		this.year = year;
		this.annualTurnover = annualTurnover;
		this.balanceSheetTotal = balanceSheetTotal;
		this.employeeCount = employeeCount;
	}

	private CorporateData() {

	}

}
