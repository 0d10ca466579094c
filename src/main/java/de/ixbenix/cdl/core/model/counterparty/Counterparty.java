/*
 * Maps a counterparty row to a JPA entity and keeps its industries, branches, register ids,
 * external ids and corporate data as element collections in separate tables. Each add method
 * refuses an element equal to one already present with IllegalArgumentException. Only addIndustry
 * validates right away, and it undoes its own addition when validation fails. validate() runs the
 * industry and register checks together, and CounterpartyService.save calls it before assigning an
 * id and persisting. Identity comes from the id alone, so equality and hash change once an unsaved
 * instance gets its id.
 */
package de.ixbenix.cdl.core.model.counterparty;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.ixbenix.cdl.core.model.counterparty.register.RegisterId;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Formattable;
import java.util.Formatter;
import java.util.List;
import java.util.Objects;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Table;
import javax.validation.ValidationException;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.NonNull;

import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

@Entity
@Table(name = "E_COUNTERPARTIES")
public class Counterparty implements Formattable {

	/**
	 * Not generated by the database: it stays null from the short constructor until
	 * CounterpartyService.save assigns max id plus one, and equals and hashCode, which use only
	 * this id, give different results before and after that.
	 */
	@Id
	@Column(name = "ID")
	private Long id;
	@Size(min = 20, max = 20)
	@Column(name = "LEI")
	private String lei;
	@NotNull
	@Size(min = 1, max = 200)
	@Column(name = "NAME")
	@NonNull
	private String name;
	@NotNull
	@Column(name = "RECHTSFORM")
	@NonNull
	private Long legalFormId;
	@NotNull
	@Column(name = "NATIONALITAET")
	@NonNull
	private Long nationalityId;
	@NotNull
	@Column(name = "SITZLAND")
	@NonNull
	private Long residenceCountryId;
	@NotNull
	@Column(name = "CTY_SEIT")
	@NonNull
	private LocalDate since;
	/**
	 * The three YN flags are one-character strings; the short constructor sets each of them to
	 * "N".
	 */
	@NotNull
	@Size(min = 1, max = 1)
	@Column(name = "BBK_IDENTIFIED_YN")
	@NonNull
	private String bbkIndentifiedYN;
	@NotNull
	@Size(min = 1, max = 1)
	@Column(name = "HAS_SUBSTANCIAL_OPS_YN")
	@NonNull
	private String substancialOpsYN;
	@NotNull
	@Size(min = 1, max = 1)
	@Column(name = "DISSOLVED_YN")
	@NonNull
	private String dissolvedYN;
	@Column(name = "NACHNAME")
	private String surName;
	@Column(name = "VORNAME")
	private String givenName;
	/**
	 * Address fields are optional; when set they must be non-empty and within their maximum
	 * lengths.
	 */
	@Size(min = 1, max = 100)
	@Column(name = "STRASSE")
	private String address;
	@Size(min = 1, max = 20)
	@Column(name = "PLZ")
	private String postCode;
	@Size(min = 1, max = 100)
	@Column(name = "ORT")
	private String city;
	@Column(name = "BIRTH")
	private LocalDate birthDate;
	@Column(name = "ANREDE_KEY")
	private Integer anredeKey;
	@Column(name = "BBK_KNID")
	private Long bbkKNId;
	@Column(name = "BBK_KGID")
	private Long bbkKGId;
	@NotNull
	@ElementCollection
	@LazyCollection(LazyCollectionOption.FALSE)
	@CollectionTable(name = "CTY_INDUSTRIES", joinColumns = @JoinColumn(name = "CTY"))
	@NonNull
	private List<CounterpartyIndustry> industries;
	@ElementCollection
	@LazyCollection(LazyCollectionOption.FALSE)
	@CollectionTable(name = "CTY_BRANCHES", joinColumns = @JoinColumn(name = "CTY"))
	private List<Branch> branches;
	@ElementCollection
	@LazyCollection(LazyCollectionOption.FALSE)
	@CollectionTable(name = "CTY_REGISTER_IDS", joinColumns = @JoinColumn(name = "CTY"))
	private List<RegisterId> registerIds;
	/**
	 * Unlike the other collections, this one joins on the COUNTERPARTY column of TRS_CTYID rather
	 * than on CTY.
	 */
	@ElementCollection
	@LazyCollection(LazyCollectionOption.FALSE)
	@CollectionTable(name = "TRS_CTYID", joinColumns = @JoinColumn(name = "COUNTERPARTY"))
	private List<ExternalCounterparty> externalIds;
	@ElementCollection
	@LazyCollection(LazyCollectionOption.FALSE)
	@CollectionTable(name = "CTY_CORPORATEDATA", joinColumns = @JoinColumn(name = "CTY"))
	private List<CorporateData> corporateData;

	/**
	 * Creates an unsaved counterparty with a null id. The single industry goes into a mutable
	 * ArrayList so addIndustry can grow it later, the other collections start empty and all three
	 * flags are "N". List.of throws NullPointerException for a null industry.
	 */
	public Counterparty(String name, Long legalFormId, Long nationalityId, Long residenceCountryId, LocalDate since,
			CounterpartyIndustry industry) {
		this.name = name;
		this.legalFormId = legalFormId;
		this.nationalityId = nationalityId;
		this.residenceCountryId = residenceCountryId;
		this.since = since;
		this.industries = new ArrayList<>(List.of(industry));
		this.branches = new ArrayList<>();
		this.registerIds = new ArrayList<>();
		this.externalIds = new ArrayList<>();
		this.corporateData = new ArrayList<>();
		this.bbkIndentifiedYN = "N";
		this.substancialOpsYN = "N";
		this.dissolvedYN = "N";
	}

	/**
	 * Flags, width and precision are ignored: name Foo with id 7 prints as "Counterparty: Foo ,
	 * Id: 7", and an unsaved instance prints "Id: null".
	 */
	@Override
	public void formatTo(Formatter formatter, int flags, int width, int precision) {
		formatter.format("Counterparty: %s , Id: %s", this.name, this.id);
	}

	/**
	 * Only the id is compared, so two instances whose ids are both still null are equal, and all
	 * other fields are ignored.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Counterparty)) {
			return false;
		}
		Counterparty that = (Counterparty) o;
		return Objects.equals(this.id, that.id);
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.id);
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Each getter returns a read-only view over the live list. Callers see later additions but
	 * must use the add methods to change the list.
	 */
	public List<CounterpartyIndustry> getIndustries() {
		return Collections.unmodifiableList(this.industries);
	}

	public List<Branch> getBranches() {
		return Collections.unmodifiableList(branches);
	}

	public List<ExternalCounterparty> getExternalIds() {
		return Collections.unmodifiableList(externalIds);
	}

	public List<RegisterId> getRegisterIds() {
		return Collections.unmodifiableList(registerIds);
	}

	public List<CorporateData> getCorporateData() {
		return Collections.unmodifiableList(corporateData);
	}

	/**
	 * Duplicates are found with CounterpartyIndustry.equals, which compares id, industry and
	 * detail. The new entry is added first so validateIndustries sees the combined sum, and on
	 * failure it is removed again before rethrowing, leaving the list as it was. Example: existing
	 * 60 plus new 50 gives 110, which is rejected.
	 */
	public void addIndustry(CounterpartyIndustry ctyIndustry) {
		if (!this.industries.contains(ctyIndustry)) {
			this.industries.add(ctyIndustry);
			try {
				validateIndustries();
			} catch (ValidationException e) {
				this.industries.remove(ctyIndustry);
				throw e;
			}
		} else {
			throw new IllegalArgumentException(
					"Industry (" + ctyIndustry.getIndustryId() + ") already linked to cty (" + getId() + ")");
		}
	}

	/**
	 * An equal branch is refused; otherwise the branch is appended and validateBranches runs,
	 * which has no checks, so nothing is ever removed here.
	 */
	public void addBranches(Branch branch) {
		if (!this.branches.contains(branch)) {
			this.branches.add(branch);
			validateBranches();
		} else {
			throw new IllegalArgumentException("Branch (" + branch + ") already linked to cty (" + getId() + ")");
		}
	}

	/**
	 * External ids, register ids and corporate data are only checked for an equal element here;
	 * clashes of register type show up only when validate() runs.
	 */
	public void addExternalId(ExternalCounterparty extCty) {
		if (!externalIds.contains(extCty)) {
			externalIds.add(extCty);
		} else {
			throw new IllegalArgumentException("External Id (" + extCty + ") already linked to cty (" + getId() + ")");
		}
	}

	public void addRegisterId(RegisterId regId) {
		if (!registerIds.contains(regId)) {
			registerIds.add(regId);
		} else {
			throw new IllegalArgumentException("Register Id  (" + regId + ") already linked to cty (" + getId() + ")");
		}
	}

	/**
	 * Duplicates are detected with CorporateData.equals, and the message reports the year of the
	 * refused entry.
	 */
	public void addCorporateData(CorporateData corpData) {
		if (!corporateData.contains(corpData)) {
			corporateData.add(corpData);
		} else {
			throw new IllegalArgumentException("Corporate Data for year (" + corpData.getYear()
					+ ") already linked to cty (" + getId() + ")");
		}
	}

	/**
	 * Make neccessary checks like validating a percentage or double occurrences
	 */
	@JsonIgnore
	public void validate() throws ValidationException {
		// Runs the checks in this order and stops at the first ValidationException.
		validateIndustries();
		validateBranches();
		validateRegisterIds();
	}

	@JsonIgnore
	private void validateIndustries() throws ValidationException {
		// The sum starts at zero, so an empty list sums to 0 and passes. compareTo ignores scale,
		// so 100.000000 counts as 100. Example: 40 + 60 = 100 passes, while 40 + 70 = 110 throws.
		final BigDecimal sum = getIndustries().stream().map(CounterpartyIndustry::getPercentage).reduce(BigDecimal.ZERO, BigDecimal::add);
		if ((sum.compareTo(new BigDecimal("100")) <= 0) && (sum.compareTo(BigDecimal.ZERO) >= 0)) {
			// Sum of percentages is consistent
		} else {
			throw new ValidationException("Sum percentages for industries is bigger than 100 or less 0; CTY " + getId());
		}
	}

	@JsonIgnore
	private void validateBranches() throws ValidationException {
		// Nothing to validate yet
	}

	@JsonIgnore
	private void validateRegisterIds() throws ValidationException {
		// Collects the register type ids seen so far. A second RegisterId with the same type id
		// throws, and two null type ids also clash because ArrayList.contains matches null.
		List<Integer> registerIdTypes = new ArrayList<Integer>();
		for (RegisterId regId : getRegisterIds()) {
			final Integer registerTypeId = regId.getRegisterTypeId();
			if (registerIdTypes.contains(registerTypeId)) {
				throw new ValidationException(
						"Register type (" + registerTypeId + ") already exists for cty (" + getId() + ")");
			} else {
				registerIdTypes.add(registerTypeId);
			}
		}
	}

	@JsonIgnore
	public boolean isVG() {
		// True only when the id equals the constant 1 from CounterpartyService.getVGId; an unsaved
		// instance with a null id gives false.
		return Objects.equals(getId(), CounterpartyService.getVGId());
	}

	/**
	 * No-argument constructor as JPA requires; every field, including the lists, stays null until
	 * the provider fills it.
	 */
	Counterparty() {

	}

	/**
	 * Stores every argument as given, list references included, without copying, defaulting or
	 * validating; call validate() or save through the service to apply the industry and register
	 * rules.
	 */
	public Counterparty(final Long id, final String lei, @NonNull final String name, @NonNull final Long legalFormId, @NonNull final Long nationalityId, @NonNull final Long residenceCountryId, @NonNull final LocalDate since, @NonNull final String bbkIndentifiedYN, @NonNull final String substancialOpsYN, @NonNull final String dissolvedYN, final String surName, final String givenName, final String address, final String postCode, final String city, final LocalDate birthDate, final Integer anredeKey, final Long bbkKNId, final Long bbkKGId, @NonNull final List<CounterpartyIndustry> industries, final List<Branch> branches, final List<RegisterId> registerIds, final List<ExternalCounterparty> externalIds, final List<CorporateData> corporateData) {
		this.id = id;
		this.lei = lei;
		this.name = name;
		this.legalFormId = legalFormId;
		this.nationalityId = nationalityId;
		this.residenceCountryId = residenceCountryId;
		this.since = since;
		this.bbkIndentifiedYN = bbkIndentifiedYN;
		this.substancialOpsYN = substancialOpsYN;
		this.dissolvedYN = dissolvedYN;
		this.surName = surName;
		this.givenName = givenName;
		this.address = address;
		this.postCode = postCode;
		this.city = city;
		this.birthDate = birthDate;
		this.anredeKey = anredeKey;
		this.bbkKNId = bbkKNId;
		this.bbkKGId = bbkKGId;
		this.industries = industries;
		this.branches = branches;
		this.registerIds = registerIds;
		this.externalIds = externalIds;
		this.corporateData = corporateData;
	}

	@Override
	public String toString() {
		// Shows only id and name and leaves the collections out of the output.
		return "Counterparty(id=" + this.getId() + ", name=" + this.getName() + ")";
	}

	public Long getId() {
		return this.id;
	}

	public String getLei() {
		return this.lei;
	}

	@NonNull
	public String getName() {
		return this.name;
	}

	@NonNull
	public Long getLegalFormId() {
		return this.legalFormId;
	}

	@NonNull
	public Long getNationalityId() {
		return this.nationalityId;
	}

	@NonNull
	public Long getResidenceCountryId() {
		return this.residenceCountryId;
	}

	@NonNull
	public LocalDate getSince() {
		return this.since;
	}

	@NonNull
	public String getBbkIndentifiedYN() {
		return this.bbkIndentifiedYN;
	}

	@NonNull
	public String getSubstancialOpsYN() {
		return this.substancialOpsYN;
	}

	@NonNull
	public String getDissolvedYN() {
		return this.dissolvedYN;
	}

	public String getSurName() {
		return this.surName;
	}

	public String getGivenName() {
		return this.givenName;
	}

	public String getAddress() {
		return this.address;
	}

	public String getPostCode() {
		return this.postCode;
	}

	public String getCity() {
		return this.city;
	}

	public LocalDate getBirthDate() {
		return this.birthDate;
	}

	public Integer getAnredeKey() {
		return this.anredeKey;
	}

	public Long getBbkKNId() {
		return this.bbkKNId;
	}

	public Long getBbkKGId() {
		return this.bbkKGId;
	}

	public void setLei(final String lei) {
		this.lei = lei;
	}

	public void setName(@NonNull final String name) {
		this.name = name;
	}

	public void setLegalFormId(@NonNull final Long legalFormId) {
		this.legalFormId = legalFormId;
	}

	public void setNationalityId(@NonNull final Long nationalityId) {
		this.nationalityId = nationalityId;
	}

	public void setResidenceCountryId(@NonNull final Long residenceCountryId) {
		this.residenceCountryId = residenceCountryId;
	}

	public void setSince(@NonNull final LocalDate since) {
		this.since = since;
	}

	public void setBbkIndentifiedYN(@NonNull final String bbkIndentifiedYN) {
		this.bbkIndentifiedYN = bbkIndentifiedYN;
	}

	public void setSubstancialOpsYN(@NonNull final String substancialOpsYN) {
		this.substancialOpsYN = substancialOpsYN;
	}

	public void setDissolvedYN(@NonNull final String dissolvedYN) {
		this.dissolvedYN = dissolvedYN;
	}

	public void setSurName(final String surName) {
		this.surName = surName;
	}

	public void setGivenName(final String givenName) {
		this.givenName = givenName;
	}

	public void setAddress(final String address) {
		this.address = address;
	}

	public void setPostCode(final String postCode) {
		this.postCode = postCode;
	}

	public void setCity(final String city) {
		this.city = city;
	}

	public void setBirthDate(final LocalDate birthDate) {
		this.birthDate = birthDate;
	}

	public void setAnredeKey(final Integer anredeKey) {
		this.anredeKey = anredeKey;
	}

	public void setBbkKNId(final Long bbkKNId) {
		this.bbkKNId = bbkKNId;
	}

	public void setBbkKGId(final Long bbkKGId) {
		this.bbkKGId = bbkKGId;
	}
}
