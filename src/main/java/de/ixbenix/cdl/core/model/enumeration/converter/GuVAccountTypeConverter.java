/*
 * Stores GuVAccountType as its String cdlId and resolves ids read from the database back to
 * constants; JPA applies it to GuVAccountType attributes automatically.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.GuVAccountType;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class GuVAccountTypeConverter implements AttributeConverter<GuVAccountType, String> {
	@Override
	public String convertToDatabaseColumn(final GuVAccountType attribute) {
		return attribute.getCdlId();
	}

	@Override
	public GuVAccountType convertToEntityAttribute(final String dbData) {
		// The lookup scans values() with exact String.equals; because findAny may return any
		// match, cdlIds must be unique for a definite result.
		return Arrays.stream(GuVAccountType.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
				.orElseThrow(() -> new IllegalArgumentException(
						"Unbekannte Id in der CDL f\u00fcr GuVAccountType :" + dbData));
	}
}
