/*
 * Persists avals in CTC_AVALKREDITE, joined to the parent contract row through the CTC column that
 * references ID. The constructor copies every shared field from an existing Contract, adds the
 * account and the aval-specific values, and stores the yes/no flags as strings. isRueckbuergschaft
 * works from the reference id, not from the stored flag.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.aval;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.contract.Contract;
import de.ixbenix.cdl.core.model.contract.accountContract.AccountContract;
import de.ixbenix.cdl.core.model.enumeration.AvalType;
import de.ixbenix.cdl.core.model.value.Amount;

import java.time.LocalDate;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

@Entity
@Table(name = "CTC_AVALKREDITE")
@PrimaryKeyJoinColumn(name = "CTC", referencedColumnName = "ID")
@Getter
@Setter
@NoArgsConstructor
public class Aval extends AccountContract {

	@NotNull
	@Column(name = "TYP", nullable = false)
	@NonNull
	private AvalType type;

	@NotNull
	@Column(name = "ANFECHTBAR_YN")
	@NonNull
	private String anfechtbarYN;

	/**
	 * The embedded amount is written to MAXIMALBETRAG with scale 2, so it is held to two decimal
	 * places with up to 19 digits before the point; unlike most fields it may be null.
	 */
	@Embedded
	@AttributeOverrides({ @AttributeOverride(name = "amount", column = @Column(name = "MAXIMALBETRAG", precision = 21, scale = 2)) })
	private Amount maxAmount;

	@NotNull
	@Column(name = "UNBEFRISTET_YN")
	@NonNull
	private String unbefristetYN;

	/**
	 * Nullable, and AvalService copies a null maturity date over a stored one.
	 */
	@Column(name = "LZENDE")
	private LocalDate maturityDate;

	@NotNull
	@Column(name = "AVALPROVISION")
	@NonNull
	private Long avalProvisionId;

	@NotNull
	@Column(name = "ISRUECKBUERGSCHAFT")
	@NonNull
	private String rueckbuergschaftYN;

	@NotNull
	@Column(name = "REFERENZAVAL")
	@NonNull
	private Long referenceAval;

	/**
	 * The Lombok null checks guard only the account, through the super constructor. A null type or
	 * flag passes here and is caught only by bean validation, while a null contract throws at its
	 * first getter call. The master agreement id fills the rahmenvertrag slot.
	 */
	public Aval(Contract contract, AvalType type, Account account, String anfechtbarYN,
			 Amount maxAmount, String unbefristetYN, LocalDate maturityDate,
			Long avalProvisionId, String rueckbuergschaftYN, Long referenceAval) {
		super(contract.getId(), contract.getName(), contract.getProductId(), contract.getClosing(), contract.getTzClosing(), contract.getCloser(),
				contract.getCloserCty(), contract.getMasterAgreementId(), contract.getValuta(), contract.getTzValuta(), contract.getUnderlyingYN(), contract.getStrukturelementVon(),
				contract.getFolgekontraktZu(), contract.getAbYN(), contract.getApplicableLawOfCountryId(), account);

		this.type = type;
		this.anfechtbarYN = anfechtbarYN;
		this.maxAmount = maxAmount;
		this.unbefristetYN = unbefristetYN;
		this.maturityDate = maturityDate;
		this.avalProvisionId = avalProvisionId;
		this.rueckbuergschaftYN = rueckbuergschaftYN;
		this.referenceAval = referenceAval;
	}

	public boolean isRueckbuergschaft() {
		// Unboxes referenceAval for the comparison. For example, 0 gives false and 42 gives true,
		// whatever rueckbuergschaftYN holds.
		return (this.referenceAval != null && this.referenceAval != 0);
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
