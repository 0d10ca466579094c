/*
 * Maps one row of E_RATINGSCALES: an agency, a one-character rating term, a three-character type,
 * a symbol, and a PD value with its upper and lower bound. The AGENCY column is mapped twice.
 * agencyId is the field that gets written, and the ratingAgency association only reads that
 * column. Ids come from a database sequence.
 */
package de.ixbenix.cdl.core.model.rating;

import java.math.BigDecimal;

import javax.persistence.CascadeType;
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
import lombok.ToString;

@Entity
@Table(name = "E_RATINGSCALES")
@ToString
public class RatingScale {

	/**
	 * With allocationSize 1, each insert fetches the next GEN_E_RATINGSCALES_ID value. The id
	 * stays null until the entity is persisted.
	 */
	@Id
	@SequenceGenerator(name = "e_ratingscales_gen", sequenceName = "GEN_E_RATINGSCALES_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "e_ratingscales_gen")
	@Column(name = "ID")
	@Getter
	@Setter
	private Integer id;

	@NotNull
	@Column(name = "AGENCY")
	@NonNull
	@Getter
	@Setter
	private Integer agencyId;

	/**
	 * insertable and updatable are false, so this association never writes AGENCY; to change the
	 * stored agency, set agencyId. The generated toString includes this field, so calling it loads
	 * the lazy agency.
	 */
	@ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH}, optional = false)
	@JoinColumn(name = "AGENCY", nullable = true, insertable = false, updatable = false)
	@Getter
	@Setter
	RatingAgency ratingAgency;

	/**
	 * Exactly one character is allowed, since min and max are both 1.
	 */
	@NotNull
	@Size(min = 1, max = 1)
	@Column(name = "RATINGTERM")
	@NonNull
	@Getter
	@Setter
	private String ratingTerm;

	/**
	 * Exactly three characters are allowed.
	 */
	@NotNull
	@Size(min = 3, max = 3)
	@Column(name = "TYP")
	@NonNull
	@Getter
	@Setter
	private String typ;

	@NotNull
	@Column(name = "SYMBOL")
	@NonNull
	@Getter
	@Setter
	private String symbol;

	@NotNull
	@Column(name = "PD")
	@NonNull
	@Getter
	@Setter
	private BigDecimal pd;

	@NotNull
	@Column(name = "PD_MAX")
	@NonNull
	@Getter
	@Setter
	private BigDecimal pdMax;

	@NotNull
	@Column(name = "PD_MIN")
	@NonNull
	@Getter
	@Setter
	private BigDecimal pdMin;

	public RatingScale(final Integer id,
			            @NonNull final Integer agencyId,
			            final RatingAgency ratingAgency,
			            @NonNull final String ratingTerm,
			            @NonNull final String typ,
			            @NonNull final String symbol,
			            @NonNull final BigDecimal pd,
			            @NonNull final BigDecimal pdMax,
			            @NonNull final BigDecimal pdMin) {
		this.id = id;
		this.agencyId = agencyId;
		this.ratingAgency = ratingAgency;
		this.ratingTerm = ratingTerm;
		this.typ = typ;
		this.symbol = symbol;
		this.pd = pd;
		this.pdMax = pdMax;
		this.pdMin = pdMin;
	}

	/**
	 * JPA needs this no-argument constructor to instantiate loaded rows, and it leaves every field
	 * null.
	 */
	RatingScale() {
	}

}
