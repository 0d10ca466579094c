/*
 * JPA entity for an FX deal, stored as a joined-table subclass of Contract in CTC_FXDEALS, whose
 * CTC column references the parent ID. Each deal holds two legs, and each leg is a lazily loaded
 * Currency with a nominal amount. The constructor copies the parent fields from an existing
 * Contract, formatTo renders a short description, and equality is left entirely to Contract.
 */
package de.ixbenix.cdl.core.model.contract.fx;

import de.ixbenix.cdl.core.model.contract.Contract;
import de.ixbenix.cdl.core.model.currency.Currency;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Formatter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

/**
 * class FXDeal: Implementation of an fx deal
 */
@Entity
@Table(name="CTC_FXDEALS")
@PrimaryKeyJoinColumn(name = "CTC", referencedColumnName = "ID")
@Getter
@NoArgsConstructor
@Setter 
public class FXDeal extends Contract {
		
	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CURRENCY_1")
    @NonNull
    private Currency currency1;
	
	/**
	 * Precision 21 with scale 2 allows up to 19 integer digits and two decimals, e.g. 1234.56.
	 */
	@NotNull
	@Column(name = "NOMINAL_1", precision=21, scale=2)
    @NonNull
	private BigDecimal nominal1;
	
	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CURRENCY_2")
    @NonNull
    private Currency currency2;
	
	@NotNull
	@Column(name = "NOMINAL_2", precision=21, scale=2)
    @NonNull
	private BigDecimal nominal2;
	
	/**
	 * Passes an empty list as the last Contract argument, where LoanAgreement passes getCtcCtys(),
	 * so the source contract's list is not carried over.
	 */
	public FXDeal(Contract contract, Currency currency1, BigDecimal nominal1, Currency currency2, BigDecimal nominal2) {
	    super(
	            contract.getId(),
	            contract.getName(),
	            contract.getProductId(),
	            contract.getClosing(),
	            contract.getTzClosing(),
	            contract.getCloser(),
	            contract.getCloserCty(),
	            contract.getMasterAgreementId(),
	            contract.getValuta(),
	            contract.getTzValuta(),
	            contract.getUnderlyingYN(),
	            contract.getStrukturelementVon(),
	            contract.getFolgekontraktZu(),
	            contract.getAbYN(),
	            contract.getApplicableLawOfCountryId(),
	            Collections.emptyList()
	    );
	    this.currency1 = currency1;
        this.nominal1 = nominal1;
        this.currency2 = currency2;
        this.nominal2 = nominal2;
    }
	
	@Override
	public void formatTo(Formatter formatter, int flags, int width, int precision) {
		// Ignores flags, width and precision, and prints neither nominal.
		formatter.format("FX-Deal: Id=%s, Currency= %s gegen %s", getId(), currency1, currency2);
	}

	/**
	 * Two deals with equal Contract state are equal even if their currencies or nominals differ.
	 */
	@Override
    public boolean equals(Object o){
        return super.equals(o);
    }

    @Override
    public int hashCode(){
        return super.hashCode();
    }
}
