/*
 * Maps one ACT_TILGUNGEN row, identified by facility, account number, date and correction
 * timestamp together, with its amount in BETRAG. CFacTilgungPK mirrors those four key fields for
 * lookups, and toPK builds one from an entity.
 */
package de.ixbenix.cdl.core.model.contract.loanAgreement.facility.actual;

import de.ixbenix.cdl.core.model.value.Amount;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Objects;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

import org.jetbrains.annotations.NotNull;

@Entity
@Table(name = "ACT_TILGUNGEN")
@IdClass(CFacTilgungPK.class)
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@Setter
@Getter
@FieldDefaults(level=AccessLevel.PRIVATE)
public class CFacTilgung {
	
	@Id
	@NonNull
	@NotNull
	@Column(name="FACILITY")
	Long facilityId;
	
	@Id
	@NonNull
	@NotNull
	@Column(name="ACCNO")
	String accountNumber;
	
	@Id
	@NonNull
	@NotNull
	@Column(name="DATUM")
	LocalDate date;
	
	/**
	 * Because this timestamp is part of the key, rows for the same facility, account and date are
	 * kept apart by it.
	 */
	@Id
	@NonNull
	@NotNull
	@Column(name="CORRECTED")
	LocalDateTime corrected;
	
	/**
	 * Not part of identity; precision 21 and scale 2 apply to the embedded amount field, mapped to
	 * column BETRAG.
	 */
	@NonNull
	@NotNull
	@AttributeOverrides({@AttributeOverride(name="amount"
		, column=@Column(name="BETRAG", precision=21, scale=2))
		})
	@Embedded
	Amount tilgung;
	
	/**
	 * The argument order must match the CFacTilgungPK constructor, which takes facilityId,
	 * accountNumber, date, corrected.
	 */
	public CFacTilgungPK toPK() {
		return new CFacTilgungPK(facilityId, accountNumber, date, corrected);
	}
	
	/**
	 * Compares only the four key fields, matching CFacTilgungPK equality, so two rows differing
	 * only in tilgung are equal.
	 */
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		}
		if(!(o instanceof CFacTilgung)) {
			return false;
		}
		CFacTilgung cft = (CFacTilgung)o;
		return Objects.equals(this.facilityId,  cft.facilityId) 
				&& Objects.equals(this.accountNumber, cft.accountNumber)
				&& Objects.equals(this.date, cft.date)
				&& Objects.equals(this.corrected, cft.corrected);
	}
	
	public int hashCode() {
		return Objects.hash(facilityId, accountNumber, date, corrected);
	}
	
}
