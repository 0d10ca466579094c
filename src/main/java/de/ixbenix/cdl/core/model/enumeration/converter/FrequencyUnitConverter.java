/*
 * Maps FrequencyUnit to its String cdlId and back, so JPA stores the id for FrequencyUnit
 * attributes rather than the enum name or ordinal.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.FrequencyUnit;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class FrequencyUnitConverter implements AttributeConverter<FrequencyUnit, String> {
	@Override
	public String convertToDatabaseColumn(final FrequencyUnit attribute) {
		return attribute.getCdlId();
	}

	@Override
	public FrequencyUnit convertToEntityAttribute(final String dbData) {
		// A stored id that matches no FrequencyUnit constant throws IllegalArgumentException
		// naming that id.
		return Arrays.stream(FrequencyUnit.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
				.orElseThrow(
						() -> new IllegalArgumentException(
								"Unbekannte Id in der CDL f\u00fcr FrequencyUnit :" + dbData));
	}
}
