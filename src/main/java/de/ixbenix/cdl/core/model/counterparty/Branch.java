/*
 * Embeddable value that describes a counterparty branch: a generated id, a name, a country id, a
 * branch type and an optional closure date. Every field has a getter and a setter. countryId and
 * filialType reject null through Lombok checks in both the constructor and the setters.
 */
package de.ixbenix.cdl.core.model.counterparty;

import de.ixbenix.cdl.core.model.enumeration.FilialType;

import java.time.LocalDate;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.SequenceGenerator;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality and hash use only id; a branch with no id yet equals only itself.
 */
@Embeddable
@ToString
public class Branch {

	@SequenceGenerator(name="cty_branches_gen", sequenceName="GEN_CTY_BRANCHES_ID", allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="cty_branches_gen")
	@Column(name = "ID")
	@Getter @Setter
	private Long id;

	@Column(name = "NAME")
	@Getter @Setter
	private String name;

	@Column(name = "LAND")
	@NotNull @NonNull
	@Getter @Setter
	private Long countryId;

	@Column(name = "FILIALTYP")
	@NotNull @NonNull
	@Getter @Setter
	private FilialType filialType;

	@Column(name = "DATE_CLOSURE")
	@Getter @Setter
	private LocalDate dateClosed;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Branch)) return false;
		Branch branch = (Branch)o;
		return id != null && Objects.equals(id, branch.id);
	}

	@Override
	public int hashCode() {
		// A branch without an id hashes to Objects.hash(null) = 31. The hash changes once an id is
		// set, so a branch put into a hash set before that may no longer be found there.
		return Objects.hash(id);
	}

	/**
	 * id, name and dateClosed may be null here.
	 */
	public Branch(final Long id, final String name, @NonNull final Long countryId, @NonNull final FilialType filialType, final LocalDate dateClosed) {
		this.id = id;
		this.name = name;
		this.countryId = countryId;
		this.filialType = filialType;
		this.dateClosed = dateClosed;
	}

	Branch() {

	}
}
