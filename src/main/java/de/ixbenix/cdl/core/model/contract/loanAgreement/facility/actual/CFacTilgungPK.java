/*
 * Composite key for CFacTilgung, used as its IdClass and as the ID type of CFacTilgungRepository.
 */
package de.ixbenix.cdl.core.model.contract.loanAgreement.facility.actual;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Embeddable;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Embeddable
@Getter
@EqualsAndHashCode
@NoArgsConstructor(access=AccessLevel.PRIVATE)
public class CFacTilgungPK implements Serializable {
	
	private Long facilityId;
	private String accountNumber;
	private LocalDate date;
	private LocalDateTime corrected;
	
	public CFacTilgungPK(final Long facilityId, final String accountNumber, final LocalDate date, final LocalDateTime corrected) {
		this.facilityId = facilityId;
		this.accountNumber = accountNumber;
		this.date = date;
		this.corrected = corrected;
	}

}
