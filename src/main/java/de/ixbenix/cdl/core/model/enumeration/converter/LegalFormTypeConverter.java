/*
 * Converts LegalFormType to its String cdlId for the database and back; JPA applies it wherever an
 * entity has a LegalFormType attribute.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.LegalFormType;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class LegalFormTypeConverter implements AttributeConverter<LegalFormType, String> {
	@Override
	public String convertToDatabaseColumn(final LegalFormType attribute) {
		return attribute.getCdlId();
	}

	@Override
	public LegalFormType convertToEntityAttribute(final String dbData) {
		// Each read walks all LegalFormType constants; a stored id that no constant carries throws
		// IllegalArgumentException.
		return Arrays.stream(LegalFormType.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
				.orElseThrow(
						() -> new IllegalArgumentException(
								"Unbekannte Id in der CDL f\u00fcr LegalFormType :" + dbData));
	}
}
