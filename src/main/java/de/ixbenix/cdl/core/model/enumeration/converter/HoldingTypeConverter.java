/*
 * Converts HoldingType to the String cdlId kept in its column and back; JPA applies it to
 * HoldingType attributes through autoApply.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.HoldingType;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class HoldingTypeConverter implements AttributeConverter<HoldingType, String> {
	@Override
	public String convertToDatabaseColumn(final HoldingType attribute) {
		return attribute.getCdlId();
	}

	@Override
	public HoldingType convertToEntityAttribute(final String dbData) {
		// An id that matches no constant fails with IllegalArgumentException rather than yielding
		// null.
		return Arrays.stream(HoldingType.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
				.orElseThrow(() -> new IllegalArgumentException(
						"Unbekannte Id in der CDL f\u00fcr HoldingType :" + dbData));
	}
}
