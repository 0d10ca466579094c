/*
 * Maps MarketDataSource to its Integer cdlId and back; JPA applies it to MarketDataSource
 * attributes without needing @Convert.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.MarketDataSource;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class MarketDataSourceConverter implements AttributeConverter<MarketDataSource, Integer> {
	@Override
	public Integer convertToDatabaseColumn(final MarketDataSource attribute) {
		return attribute.getCdlId();
	}

	@Override
	public MarketDataSource convertToEntityAttribute(final Integer dbData) {
		// Ids are compared by value through Integer.equals, not by reference; a stored id that no
		// constant carries throws IllegalArgumentException naming that id.
		return Arrays.stream(MarketDataSource.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
				.orElseThrow(
						() -> new IllegalArgumentException(
								"Unbekannte Id in der CDL f\u00fcr MarketDataSource :" + dbData));
	}
}
