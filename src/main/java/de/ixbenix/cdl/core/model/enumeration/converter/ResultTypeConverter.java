/*
 * Stores ResultType as its Integer cdlId and resolves stored ids back to constants; JPA applies it
 * to ResultType attributes automatically.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.ResultType;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class ResultTypeConverter implements AttributeConverter<ResultType, Integer> {
	@Override
	public Integer convertToDatabaseColumn(final ResultType attribute) {
		return attribute.getCdlId();
	}

	@Override
	public ResultType convertToEntityAttribute(final Integer dbData) {
		// Constants must have distinct cdlIds, since findAny may pick any match; an unknown id
		// throws IllegalArgumentException.
		return Arrays.stream(ResultType.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
				.orElseThrow(() -> new IllegalArgumentException(
						"Unbekannte Id in der CDL f\u00fcr ResultType :" + dbData));
	}
}
