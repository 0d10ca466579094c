/*
 * Maps a credit facility to table I_CREDITFACILITIES as a JPA entity whose subclasses, under
 * JOINED inheritance, keep their own columns in separate tables joined on ID. Lombok generates
 * getters, setters and an all-arguments constructor, and the fields marked with Lombok NonNull
 * make that constructor and their setters throw NullPointerException on null; the protected
 * no-argument constructor skips these checks for the persistence provider. Jackson writes the
 * concrete class name into an "@class" property so a subclass is read back as itself. Callers run
 * validate for the nominal rule, and identity for equals and hashCode is the database id alone.
 */
package de.ixbenix.cdl.core.model.contract.loanAgreement.facility;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.temporal.SimplePeriod;
import de.ixbenix.cdl.core.model.value.Amount;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.ValidationException;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

/**
 * Fazilität
 */
@Entity
@Table(name = "I_CREDITFACILITIES")
@Inheritance(strategy = InheritanceType.JOINED)
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
@AllArgsConstructor
@Setter
@Getter
public class CreditFacility implements Formattable, Serializable
{
    /**
     * Drawn one value at a time from sequence GEN_I_CREDITFACILITIES_ID (allocationSize 1), so it
     * stays null until the entity is persisted.
     */
    @Id
	@SequenceGenerator(name = "credit_fac_gen", sequenceName = "GEN_I_CREDITFACILITIES_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "credit_fac_gen")
    @Column(name = "ID", nullable = false, updatable = false, unique = true)
    private Long id;

    /**
     * Name
     */
    @NotNull
    @Size(min = 1, max = 100)
    @Column(name = "NAME")
    @NonNull
    private String name;

    /**
     * Betrag.
     */
    @Embedded
    @AttributeOverrides(@AttributeOverride(name="amount", column=@Column(name="BETRAG", precision  = 21, scale = 2)))
    private Amount nominal;

    /**
     * ID der Verzinsung
     */
    @NotNull
    @Column(name = "INTEREST")
    @NonNull
    private Long interestId;

    /**
     * Zeitspanne der Fazilität.
     */
    @NotNull
	@LazyCollection(LazyCollectionOption.FALSE)
	@Cascade(org.hibernate.annotations.CascadeType.ALL)
    @ManyToOne(optional = false)
    @JoinColumn(name = "LAUFZEIT", nullable = false)
    @NonNull
    private SimplePeriod period;

    /**
     * Zeitspanne in der diese Fazilität nutzbar ist.
     */
    @NotNull
    @Column(name = "AVAIL_PERIOD")
    @NonNull
    private Long availPeriodId;

    /**
     * generischer Verwendungszweck, als freies Textfeld
     */
    @Column(name = "VERWENDUNG")
    private String purpose;

    /**
     * Kennung, ob im Rahmen dieser Kreditlinie Anschlusskredite vergeben werden können (Y/N)
     */
    @NotNull
    @Size(min = 1, max = 1)
    @Column(name = "PROLONGIERBAR_YN")
    @NonNull
    private String prolongierbarYN;

    /**
     * Anschlusskredite müssen größer oder gleich diesen Wert sein
     */
    @NotNull
    @Column(name = "MINSIZE_IA", scale = 2, precision = 21)
    @NonNull
    private BigDecimal minSizeIA;

    /**
     * Kennzeichen für die Berücksichtigung von Anschlusskrediten (IA) als Avale (Y/N)
     */
    @NotNull
    @Size(min = 1, max = 1)
    @Column(name = "IA_AS_AVAL_YN")
    @NonNull
    private String iaAsAvalYN;

    /**
     * Aval ist auf diesen Wert beschränkt.
     */
    @NotNull
    @Column(name = "MAX_BETRAG_AVAL", scale = 2, precision = 21)
    @NonNull
    private BigDecimal maxAmountAval;

    /**
     * ID der Avalprovision
     * */
    @NotNull
    @Column(name = "AVALPROVISION")
    @NonNull
    private Long avalProvisionId;

    /**
     * Für diese Fazilität wird jeweils genau ein Konto eingerichtet.
     */
	@NotNull
	@LazyCollection(LazyCollectionOption.FALSE)
	@Cascade(org.hibernate.annotations.CascadeType.ALL)
    @ManyToOne(optional = false)
    @JoinColumn(name = "ACCNO", nullable = false)
    @NonNull
    private Account account;

    /**
     * Only entry point for the custom checks; the bean-validation annotations on the fields are
     * not evaluated by this method.
     */
    @JsonIgnore
    public void validate() throws ValidationException
    {
        // custom validations
        validateNominal();
    }

    /**
     * nominal > 0
     */
    @JsonIgnore
    private void validateNominal()
    {
        // A missing nominal and any amount not above zero both fail: 0.00 and -5.00 give compareTo
        // results of 0 and -1 and throw, while 0.01 gives 1 and passes.
        if (nominal == null || nominal.getAmount().compareTo(BigDecimal.ZERO) <= 0) {
            // getId() is still null for an unsaved facility, so the message then reads "facility
            // (null)".
            throw new ValidationException("Nominal for facility (" + getId() + ") is zero or less than zero");
        }
    }

    @Override
    public void formatTo(Formatter formatter, int flags, int width, int precision)
    {
        // Flags, width and precision are ignored; the runtime class name makes a subclass print as
        // itself, e.g. "CreditFacility: Revolver A" for %s when name is "Revolver A".
        formatter.format("%s: %s", this.getClass().getSimpleName(), name);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // instanceof accepts subclasses, so a subclass instance with the same id equals its
        // base-typed counterpart.
        if (!(o instanceof CreditFacility)) return false;
        CreditFacility that = (CreditFacility) o;
        // Only the id is compared, so two facilities not yet persisted, both with a null id, count
        // as equal.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode()
    {
        // Hashes just the id to stay consistent with equals; the value differs before and after
        // the sequence assigns the id.
        return Objects.hash(id);
    }

    /**
     * Needed by JPA to instantiate rows; being protected, it keeps code outside this package and
     * its subclasses on the checked all-arguments constructor.
     */
    protected CreditFacility()
    {
    }
}
