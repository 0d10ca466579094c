/*
 * Maps BDC to its Integer cdlId for JPA and back, passing null through in both directions so an
 * empty column and an unset attribute both stay null.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.BDC;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class BDCConverter implements AttributeConverter<BDC, Integer> {
	@Override
	public Integer convertToDatabaseColumn(final BDC attribute) {
		if (attribute == null) {
			return null;
		}
		return attribute.getCdlId();
	}

	@Override
	public BDC convertToEntityAttribute(final Integer dbData) {
		if (dbData == null) {
			return null;
		}
		// Any non-null id that no BDC constant carries throws IllegalArgumentException naming the
		// value.
		return Arrays.stream(BDC.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
				.orElseThrow(() -> new IllegalArgumentException("Unbekannte Id in der CDL f\u00fcr BDC :" + dbData));
	}
}
