/*
 * Converts RiskUnitType to its String cdlId and back for JPA; autoApply registers it for
 * RiskUnitType attributes.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.RiskUnitType;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class RiskUnitTypeConverter implements AttributeConverter<RiskUnitType, String> {
	@Override
	public String convertToDatabaseColumn(final RiskUnitType attribute) {
		return attribute.getCdlId();
	}

	@Override
	public RiskUnitType convertToEntityAttribute(final String dbData) {
		// Each read compares dbData to every constant's cdlId with String.equals; when nothing
		// matches, it throws IllegalArgumentException carrying the stored string.
		return Arrays.stream(RiskUnitType.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
				.orElseThrow(() -> new IllegalArgumentException(
						"Unbekannte Id in der CDL f\u00fcr RiskUnitType :" + dbData));
	}
}
