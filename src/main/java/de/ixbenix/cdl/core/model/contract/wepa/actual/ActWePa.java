/*
 * Maps one securities balance row: the nominal balance of one ISIN in one depot on one date for
 * one balance type, plus an import flag. The four @Id fields form the composite key, which
 * ActWePaPK mirrors field for field; toPk builds that key, and ActWePaRepository uses it as its id
 * type.
 */
package de.ixbenix.cdl.core.model.contract.wepa.actual;

import de.ixbenix.cdl.core.model.enumeration.SecurityBalanceType;
import de.ixbenix.cdl.core.model.utils.Helper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;

@Entity
@Table(name = "SECACCSBALANCES")
@IdClass(ActWePaPK.class)
@Getter
@Setter
public class ActWePa {

	@Id
	@Column(name = "DEPOT")
	@NonNull @NotNull
	private String depotNr;

	@Id
	@Column(name = "DATUM")
	@NonNull @NotNull
	private LocalDate date;

	@Id
	@Column(name = "ISIN")
	@Size(min = 12, max = 12)
	@NonNull @NotNull
	private String isin;

	@Id
	@Column(name = "TYP")
	@NonNull @NotNull
	private SecurityBalanceType type;

	@Column(name = "BAL_NOTIONAL", precision = 21, scale = 2)
	@NonNull @NotNull
	private BigDecimal balanceNotional;

	@Column(name = "IMPORTSPERRE")
	@Size(min = 1, max = 1)
	@NonNull @NotNull
	private String importDenied;

	public ActWePa(@NotNull String depotNr, @NotNull LocalDate date, @NotNull String isin,
			@NotNull SecurityBalanceType type, @NotNull BigDecimal balanceNotional, @NotNull String importDenied) {
		this.depotNr = depotNr;
		this.date = date;
		this.isin = isin;
		this.type = type;
		// HALF_EVEN rounds a tie to the even neighbour; at two places, 1.005 becomes 1.00 and
		// 1.015 becomes 1.02. The generated setter stores its value without rescaling.
		this.balanceNotional = balanceNotional.setScale(Helper.SCALE_AMOUNT, RoundingMode.HALF_EVEN);
		this.importDenied = importDenied;
	}

	public ActWePaPK toPk() {
		return ActWePaPK.of(getDepotNr(), getDate(), getIsin(), getType());
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Equality covers only the key fields, so two rows that differ only in balance or import
		// flag are equal.
		if (!(o instanceof ActWePa))
			return false;
		ActWePa that = (ActWePa) o;
		return Objects.equals(depotNr, that.depotNr) &&
				Objects.equals(date, that.date) &&
				Objects.equals(isin, that.isin) &&
				type == that.type;
	}

	@Override
	public int hashCode() {
		return Objects.hash(depotNr, date, isin, type);
	}

	private ActWePa() {}

}
