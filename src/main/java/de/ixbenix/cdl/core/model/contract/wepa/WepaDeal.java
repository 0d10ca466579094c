/*
 * JPA entity for a WePa deal: a Contract subtype whose extra columns (ISIN, nominal, price, depot
 * number) live in CTC_WEPA_DEALS, joined to the contract row by CTC = ID. The constructor copies
 * the base contract fields from an existing Contract, and equality, hash code and the id come from
 * Contract.
 */
package de.ixbenix.cdl.core.model.contract.wepa;

import de.ixbenix.cdl.core.model.contract.Contract;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Formatter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@Entity
@PrimaryKeyJoinColumn(name = "CTC", referencedColumnName = "ID")
@Table(name = "CTC_WEPA_DEALS")
public class WepaDeal extends Contract {
    /** ISIN code of the security */
    @NotNull
    @Size(min = 12, max = 12)
    @Column(name = "ISIN")
    @NonNull
    private String isin;

    /**
     * Stored with 2 decimals, while price keeps 6; neither value is rescaled in Java before
     * saving.
     */
    @NotNull
    @Column(name = "AMOUNT", precision = 21, scale = 2)
    @NonNull
    private BigDecimal nominal;

    @NotNull
    @Column(name = "PRICE", precision = 21, scale = 6)
    @NonNull
    private BigDecimal price;

    @NotNull
    @Column(name = "SECACCOUNT")
    @NonNull
    private String depotNr;

    public WepaDeal(Contract contract, String isin, BigDecimal nominal, BigDecimal price, String depotNr) {
        // Reads each base field from contract but passes an empty list as the last argument; a
        // null contract throws here.
        super(contract.getId(), contract.getName(), contract.getProductId(), contract.getClosing(),
                contract.getTzClosing(), contract.getCloser(), contract.getCloserCty(), contract.getMasterAgreementId(),
                contract.getValuta(), contract.getTzValuta(), contract.getUnderlyingYN(), contract.getStrukturelementVon(),
                contract.getFolgekontraktZu(), contract.getAbYN(), contract.getApplicableLawOfCountryId(), Collections.emptyList());
        // The four WePa fields are stored unchecked; the Lombok setters are what reject null.
        this.isin = isin;
        this.nominal = nominal;
        this.price = price;
        this.depotNr = depotNr;
    }

    @Override
    public void formatTo(Formatter formatter, int flags, int width, int precision) {
        // Flags, width and precision are ignored.
        formatter.format("WePa-Deal: Id=%s, ISIN=%s, DepotCounterparty=%s", getId(), getIsin(), getDepotNr());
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
