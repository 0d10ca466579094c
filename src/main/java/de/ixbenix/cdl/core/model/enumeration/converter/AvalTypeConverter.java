/*
 * Stores AvalType as its Integer cdlId and resolves stored ids back to constants; JPA applies it
 * to AvalType attributes automatically.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.AvalType;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class AvalTypeConverter implements AttributeConverter<AvalType, Integer> {
	@Override
	public Integer convertToDatabaseColumn(final AvalType attribute) {
		return attribute.getCdlId();
	}

	@Override
	public AvalType convertToEntityAttribute(final Integer dbData) {
		// Each read walks all AvalType constants; if two constants shared an id, findAny could
		// return either, so ids must be unique.
		return Arrays.stream(AvalType.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
				.orElseThrow(
						() -> new IllegalArgumentException(
								"Unbekannte Id in der CDL f\u00fcr AvalType :" + dbData));
	}
}
