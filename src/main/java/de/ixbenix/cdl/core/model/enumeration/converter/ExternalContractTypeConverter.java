/*
 * Persists ExternalContractType as its Long cdlId and resolves stored Long ids back to constants;
 * JPA applies it to ExternalContractType attributes automatically.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.ExternalContractType;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class ExternalContractTypeConverter implements AttributeConverter<ExternalContractType, Long> {
	@Override
	public Long convertToDatabaseColumn(final ExternalContractType attribute) {
		return attribute.getCdlId();
	}

	@Override
	public ExternalContractType convertToEntityAttribute(final Long dbData) {
		// Long.equals compares values, so for example 5000L matches a constant whose cdlId is
		// 5000L; an id that no constant carries throws IllegalArgumentException.
		return Arrays.stream(ExternalContractType.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
				.orElseThrow(() -> new IllegalArgumentException(
						"Unbekannte Id in der CDL f\u00fcr ExternalContractType :" + dbData));
	}
}
