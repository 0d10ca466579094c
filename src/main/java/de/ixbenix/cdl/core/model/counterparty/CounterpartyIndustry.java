/*
 * Holds one industry share of a counterparty as an element of its CTY_INDUSTRIES collection rather
 * than as an entity of its own. Counterparty sums the percentage of all its elements to keep the
 * total between 0 and 100, and uses equals to refuse a second equal element.
 */
package de.ixbenix.cdl.core.model.counterparty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.SequenceGenerator;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.NonNull;

@Embeddable
public class CounterpartyIndustry implements Serializable {

	@SequenceGenerator(name = "cty_industry_gen", sequenceName = "GEN_CTY_INDUSTRIES_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "cty_industry_gen")
	@Column(name = "ID", nullable = false, updatable = false, unique = true)
	private Long id;
	/**
	 * Precision 21 with scale 6 allows up to 15 digits before the decimal point and 6 after it.
	 */
	@NotNull
	@Column(name = "ANTEIL_PRZ", scale = 6, precision = 21)
	@NonNull
	private BigDecimal percentage;
	@NotNull
	@Size(min = 1, max = 1)
	@Column(name = "OFFICIALLY_ASSGND")
	@NonNull
	private String officilallyYN;
	@NotNull
	@Column(name = "INDUSTRY")
	@NonNull
	private Integer industryId;
	@NotNull
	@Column(name = "INDUSTRY_DETAIL")
	@NonNull
	private Integer industryDetailId;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CounterpartyIndustry)) {
			return false;
		}
		CounterpartyIndustry that = (CounterpartyIndustry) o;
		// Percentage and the official flag are left out of the comparison. Two entries with the
		// same id, industry 5 and detail 2 but percentages 30 and 40 are equal, so
		// Counterparty.addIndustry refuses the second; when both ids are null, only industry and
		// detail decide.
		return Objects.equals(this.id, that.id) && Objects.equals(this.industryId, that.industryId)
				&& Objects.equals(this.industryDetailId, that.industryDetailId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.id, this.industryId, this.industryDetailId);
	}

	/**
	 * The id is taken as given and may be null for a new entry; the other four values are
	 * required.
	 */
	public CounterpartyIndustry(final Long id, @NonNull final BigDecimal percentage, @NonNull final String officilallyYN, @NonNull final Integer industryId, @NonNull final Integer industryDetailId) {
		this.id = id;
		this.percentage = percentage;
		this.officilallyYN = officilallyYN;
		this.industryId = industryId;
		this.industryDetailId = industryDetailId;
	}

	private CounterpartyIndustry() {
		// Just for JPA
	}

	public Long getId() {
		return this.id;
	}

	@NonNull
	public BigDecimal getPercentage() {
		return this.percentage;
	}

	@NonNull
	public String getOfficilallyYN() {
		return this.officilallyYN;
	}

	@NonNull
	public Integer getIndustryId() {
		return this.industryId;
	}

	@NonNull
	public Integer getIndustryDetailId() {
		return this.industryDetailId;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setPercentage(@NonNull final BigDecimal percentage) {
		this.percentage = percentage;
	}

	public void setOfficilallyYN(@NonNull final String officilallyYN) {
		this.officilallyYN = officilallyYN;
	}

	public void setIndustryId(@NonNull final Integer industryId) {
		this.industryId = industryId;
	}

	public void setIndustryDetailId(@NonNull final Integer industryDetailId) {
		this.industryDetailId = industryDetailId;
	}
}
