/*
 * Maps DepotType to the Integer cdlId stored in its column and back; autoApply registers it for
 * DepotType attributes.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.DepotType;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class DepotTypeConverter implements AttributeConverter<DepotType, Integer> {
    @Override
    public Integer convertToDatabaseColumn(final DepotType attribute) {
        return attribute.getCdlId();
    }

    @Override
    public DepotType convertToEntityAttribute(final Integer dbData) {
        // Ids are compared with equals, not ==, so a value such as 1000 still matches its
        // constant; unknown ids throw IllegalArgumentException.
        return Arrays.stream(DepotType.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
                .orElseThrow(
                        () -> new IllegalArgumentException("Unbekannte Id in der CDL f\u00fcr DepotType :" + dbData));
    }
}
