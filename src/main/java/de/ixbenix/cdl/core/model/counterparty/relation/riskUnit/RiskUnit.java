/*
 * Persists a risk unit from RISIKOEINHEITEN with its type, several flags kept as strings, optional
 * external ids and names, a country, and the counterparty links that point back to it. The id
 * comes from a database sequence on insert. The country and the link list are loaded lazily and
 * are read-only views over columns owned elsewhere. Apart from the public field
 * riskUnitCounterparties, state is set only through the constructor.
 */
package de.ixbenix.cdl.core.model.counterparty.relation.riskUnit;

import de.ixbenix.cdl.core.model.country.Country;
import de.ixbenix.cdl.core.model.enumeration.RiskUnitType;

import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.NonNull;

@Entity
@Table(name = "RISIKOEINHEITEN")
public class RiskUnit {
    @NotNull
    @Column(name = "TYP_RISKUNIT")
    @NonNull
    private RiskUnitType type;


    /**
     * allocationSize 1 makes each new unit draw its own value from gen_RISIKOEINHEITEN_id with no
     * block of ids cached in memory. The column is never updated after insert.
     */
    @Id
    @SequenceGenerator(
            name = "riskunit_gen",
            sequenceName = "gen_RISIKOEINHEITEN_id",
            allocationSize = 1
    )
    @GeneratedValue(
            strategy = GenerationType.SEQUENCE,
            generator = "riskunit_gen")
    @Column(name = "ID",
            nullable = false,
            updatable = false,
            unique = true)
    private Long id;

    @NotNull
    @Column(name = "IDENTIFIED_BBK_YN")
    @NonNull
    private String identifiedBBKYN;

    @NotNull
    @Column(name = "IDENTIFIED_RUECKMELDEBAND_YN")
    @NonNull
    private String identifiedRueckmeldeBand;

    @Column(name = "BBK_KGID")
    private Long bbkKGId;

    @Column(name = "BBK_KNID")
    private Long bbkKNId;

    @Column(name = "NAME_BBK")
    private String nameBBK;

    @NotNull
    @Column(name = "VG_KNE_ID")
    @NonNull
    private String vgKNEId;

    @NotNull
    @Column(name = "NAME_VG")
    @NonNull
    private String nameVG;

    /**
     * Inverse side of RiskUnitCounterparty.riskUnit: the links live in RISIKOEINHEIT_CTYS, and
     * changing this list writes no rows. The field is public, so callers can replace it directly.
     */
    @OneToMany(mappedBy = "riskUnit", fetch = FetchType.LAZY)
    public List<RiskUnitCounterparty> riskUnitCounterparties;

    @NotNull
    @Column(name = "MW_CHECKED_YN")
    @NonNull
    private String mwCheckedYN;

    /**
     * countryId owns the COUNTRY column, so set it to change the country, because the country
     * association below maps the same column read-only.
     */
    @NotNull
    @Column(name = "COUNTRY")
    @NonNull
    private Integer countryId;

    /**
     * Loaded lazily on first access; with insertable and updatable false, it only mirrors
     * countryId.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "COUNTRY", nullable = true, insertable = false, updatable = false)
    private Country country;


    /**
     * Equality and hash use only id, so two units whose id is still null compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RiskUnit)) return false;
        RiskUnit riskUnit = (RiskUnit) o;
        return Objects.equals(id, riskUnit.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Unboxes id and compares it with 1, so calling this on a unit whose id is still null throws
     * NullPointerException.
     */
    public boolean isVGGroup(){
        return this.id == 1;
    }

    private RiskUnit() {
    }

    public RiskUnit(final Long id, @NonNull final RiskUnitType type, @NonNull final String identifiedBBKYN, @NonNull final String identifiedRueckmeldeBand, final Long bbkKGId, final Long bbkKNId, final String nameBBK, @NonNull final String vgKNEId, @NonNull final String nameVG, final List<RiskUnitCounterparty> riskUnitCounterparties, @NonNull final String mwCheckedYN, @NonNull final Integer countryId, final Country country) {
        this.id = id;
        this.type = type;
        this.identifiedBBKYN = identifiedBBKYN;
        this.identifiedRueckmeldeBand = identifiedRueckmeldeBand;
        this.bbkKGId = bbkKGId;
        this.bbkKNId = bbkKNId;
        this.nameBBK = nameBBK;
        this.vgKNEId = vgKNEId;
        this.nameVG = nameVG;
        this.riskUnitCounterparties = riskUnitCounterparties;
        this.mwCheckedYN = mwCheckedYN;
        this.countryId = countryId;
        this.country = country;
    }

    public Long getId() {
        return this.id;
    }

    public @NonNull RiskUnitType getType() {
        return this.type;
    }

    public @NonNull String getIdentifiedBBKYN() {
        return this.identifiedBBKYN;
    }

    public @NonNull String getIdentifiedRueckmeldeBand() {
        return this.identifiedRueckmeldeBand;
    }

    public Long getBbkKGId() {
        return this.bbkKGId;
    }

    public Long getBbkKNId() {
        return this.bbkKNId;
    }

    public String getNameBBK() {
        return this.nameBBK;
    }

    public @NonNull String getVgKNEId() {
        return this.vgKNEId;
    }

    public @NonNull String getNameVG() {
        return this.nameVG;
    }

    public List<RiskUnitCounterparty> getRiskUnitCounterparties() {
        return this.riskUnitCounterparties;
    }

    public @NonNull String getMwCheckedYN() {
        return this.mwCheckedYN;
    }

    public @NonNull Integer getCountryId() {
        return this.countryId;
    }

    public Country getCountry() {
        return this.country;
    }
}
