/*
 * Maps one computed result for a security holding: an amount of a given result type for an ISIN,
 * depot and date, stamped with a correction time. The database sequence supplies the id, and
 * ResWepaRepository stores rows by it. No equals or hashCode is defined, so instances compare by
 * identity.
 */
package de.ixbenix.cdl.core.model.contract.wepa.result;

import de.ixbenix.cdl.core.model.enumeration.ResultType;
import de.ixbenix.cdl.core.model.value.Amount;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;

/**
 * The unique constraint allows one row per ISIN, depot, date, correction time and result type, so
 * a later correction of the same result needs a different corrected value.
 */
@Entity
@Table(name = "RES_SEC_HOLDINGS", uniqueConstraints = {
		@UniqueConstraint(columnNames = {"ISIN", "DEPOT", "DATUM", "CORRECTED", "RESULTTYPE" })
})
@Getter
@Setter
public class ResWePa {

	// allocationSize 1 makes each new id a separate sequence fetch, with no preallocated block.
	@Id
	@SequenceGenerator(name="ctc_res_wepa_gen", sequenceName="GEN_RES_SEC_HOLDINGS_ID", allocationSize = 1)
	@GeneratedValue(strategy= GenerationType.SEQUENCE, generator = "ctc_res_wepa_gen")
	@Column(name = "ID", nullable = false, updatable = false, unique = true)
	private Long id;

	@Column(name = "ISIN")
	@Size(min = 12, max = 12)
	@NonNull @NotNull
	private String isin;

	@Column(name = "DEPOT")
	@NonNull @NotNull
	private String depotNr;

	@Column(name = "DATUM")
	@NonNull @NotNull
	private LocalDate date;

	@Column(name = "CORRECTED")
	@NonNull @NotNull
	private LocalDateTime corrected;

	@Column(name = "RESULTTYPE")
	@NonNull @NotNull
	private ResultType type;

	@Embedded
	@AttributeOverrides(
	    @AttributeOverride(name="amount", column=@Column(name = "VAL", precision = 21, scale = 2))
	)
	@NotNull @NonNull
	private Amount amount;

	private ResWePa() { }

	// Pass a null id for a new row so the sequence assigns one. The other arguments carry Lombok
	// null checks and throw NullPointerException on null.
	public ResWePa(
			final Long id,
			@NonNull @NotNull final String isin,
			@NonNull @NotNull final String depotNr,
			@NonNull @NotNull final LocalDate date, @NonNull @NotNull final LocalDateTime corrected,
			@NonNull @NotNull final ResultType type,
			@NotNull @NonNull final Amount amount
	) {
		this.id = id;
		this.isin = isin;
		this.depotNr = depotNr;
		this.date = date;
		this.corrected = corrected;
		this.type = type;
		this.amount = amount;
	}
}
