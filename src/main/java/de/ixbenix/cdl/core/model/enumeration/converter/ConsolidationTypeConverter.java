/*
 * Maps ConsolidationType to its String cdlId column value and back; autoApply has JPA use it
 * wherever an entity holds a ConsolidationType.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.ConsolidationType;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class ConsolidationTypeConverter implements AttributeConverter<ConsolidationType, String> {
	@Override
	public String convertToDatabaseColumn(final ConsolidationType attribute) {
		return attribute.getCdlId();
	}

	@Override
	public ConsolidationType convertToEntityAttribute(final String dbData) {
		// Matching uses String.equals, which is exact and case-sensitive, so a stored id whose
		// case differs from the constant's cdlId raises IllegalArgumentException.
		return Arrays.stream(ConsolidationType.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
				.orElseThrow(
						() -> new IllegalArgumentException(
								"Unbekannte Id in der CDL f\u00fcr ConsolidationType :" + dbData));
	}
}
