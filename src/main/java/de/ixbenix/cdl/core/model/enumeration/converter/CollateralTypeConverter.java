/*
 * Converts CollateralType to the Integer cdlId written to the database and back; autoApply
 * registers it for CollateralType attributes.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.CollateralType;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class CollateralTypeConverter implements AttributeConverter<CollateralType, Integer> {
	@Override
	public Integer convertToDatabaseColumn(final CollateralType attribute) {
		return attribute.getCdlId();
	}

	@Override
	public CollateralType convertToEntityAttribute(final Integer dbData) {
		// Each read tests every constant's cdlId against dbData; an id with no matching constant
		// ends in IllegalArgumentException carrying that id.
		return Arrays.stream(CollateralType.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
				.orElseThrow(
						() -> new IllegalArgumentException(
								"Unbekannte Id in der CDL f\u00fcr CollateralType :" + dbData));
	}
}
