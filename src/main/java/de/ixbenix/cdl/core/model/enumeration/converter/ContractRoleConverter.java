/*
 * Stores ContractRole as its Integer cdlId and turns stored ids back into constants; JPA applies
 * it to ContractRole attributes automatically.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.ContractRole;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class ContractRoleConverter implements AttributeConverter<ContractRole, Integer> {
	@Override
	public Integer convertToDatabaseColumn(final ContractRole attribute) {
		return attribute.getCdlId();
	}

	@Override
	public ContractRole convertToEntityAttribute(final Integer dbData) {
		// Each read scans all ContractRole constants; ids must be unique among them, since findAny
		// may return any one of several matches.
		return Arrays.stream(ContractRole.values()).filter(cr -> cr.getCdlId().equals(dbData)).findAny()
				.orElseThrow(
						() -> new IllegalArgumentException(
								"Unbekannte Id in der CDL f\u00fcr ContractRole :" + dbData));
	}
}
