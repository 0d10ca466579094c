/*
 * JPA entity for one Depot-B turnover row in DEPOTB_UMSAETZE, linking a Depot, a 12-character
 * ISIN, a notional amount, a value date and a creation timestamp. The public five-argument
 * constructor is for new rows and rounds the notional, while the Lombok all-arguments constructor
 * also takes the id and stores the notional as given. Identity rests on the sequence-generated id.
 */
package de.ixbenix.cdl.core.model.contract.wepa;

import de.ixbenix.cdl.core.model.depot.Depot;
import de.ixbenix.cdl.core.model.utils.Helper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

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

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Turnover of a security on a Depot-B account.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@AllArgsConstructor(access = AccessLevel.PUBLIC)
@Entity
@Table(name = "DEPOTB_UMSAETZE")
public class DepotBTurnover implements Formattable {
    /**
     * With allocationSize 1, each new id is one call to GEN_DEPOTB_UMSAETZE_ID, with no ids
     * reserved in blocks.
     */
    @Id
    @SequenceGenerator(name = "depotB_turnover_gen",sequenceName = "GEN_DEPOTB_UMSAETZE_ID", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "depotB_turnover_gen")
    @Column(name = "ID", nullable = false, updatable = false, unique = true)
    @Getter(AccessLevel.PUBLIC)
    private Long id;

    /**
     * The association is mapped lazy, but the Hibernate fetch mode asks for the depot to be joined
     * in when the turnover is loaded by id.
     */
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DEPOT")
    @Fetch(FetchMode.JOIN)
    @NonNull
    private Depot depot;

    @NotNull
    @Size(min = 12, max = 12)
    @Column(name = "SECURITY")
    @NonNull
    private String isin;

    @NotNull
    @Column(name = "UMSATZ", precision = 21, scale = 2)
    @NonNull
    private BigDecimal turnoverNotional;

    @NotNull
    @Column(name = "VALUTA")
    @NonNull
    private LocalDate valuta;

    @NotNull
    @Column(name = "CREATED_DTTM")
    @NonNull
    private LocalDateTime created;

    public DepotBTurnover(@NotNull Depot depot, @NotNull String isin, @NotNull BigDecimal turnoverNotional,
                          @NotNull LocalDate valuta, @NotNull LocalDateTime created) {
        this.depot = depot;
        this.isin = isin;
        // Rounds to Helper.SCALE_AMOUNT with half-even rounding, where ties go to the even digit:
        // at scale 2, 1.005 becomes 1.00 and 1.015 becomes 1.02. A null notional throws here.
        this.turnoverNotional = turnoverNotional.setScale(
                Helper.SCALE_AMOUNT, RoundingMode.HALF_EVEN
        );
        this.valuta = valuta;
        this.created = created;
    }

    @Override
    public void formatTo(Formatter formatter, int flags, int width, int precision) {
        // Flags, width and precision are ignored; the depot appears through its own string form.
        formatter.format(
                "DepotCounterparty B Umsatz DepotCounterparty-Nr.:%s, ISIN:%s, Valuta:%s, Menge:%s",
                depot, isin, valuta, turnoverNotional
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DepotBTurnover)) return false;
        DepotBTurnover that = (DepotBTurnover) o;
        // Before the id is generated it is null, so two unsaved turnovers compare equal.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId());
    }
}
