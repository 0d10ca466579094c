/*
 * Stores SourceSystem as its Integer cdlId and turns stored ids back into constants; autoApply has
 * JPA use it for SourceSystem attributes.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.SourceSystem;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class SourceSystemConverter implements AttributeConverter<SourceSystem, Integer> {
	@Override
	public Integer convertToDatabaseColumn(final SourceSystem attribute) {
		return attribute.getCdlId();
	}

	@Override
	public SourceSystem convertToEntityAttribute(final Integer dbData) {
		// Each read scans all SourceSystem constants and matches by Integer value; an id with no
		// constant throws IllegalArgumentException naming that id.
		return Arrays.stream(SourceSystem.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
				.orElseThrow(
						() -> new IllegalArgumentException(
								"Unbekannte Id in der CDL f\u00fcr SourceSystem :" + dbData));
	}
}
