/*
 * Maps InterestConditionType to its String cdlId and back for JPA, applied automatically to
 * InterestConditionType attributes; reads match by exact String.equals.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.InterestConditionType;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class InterestConditionTypeConverter implements AttributeConverter<InterestConditionType, String> {
    @Override
    public String convertToDatabaseColumn(final InterestConditionType attribute) {
        return attribute.getCdlId();
    }

    @Override
    public InterestConditionType convertToEntityAttribute(final String dbData) {
        // Each read scans all constants; cdlIds must be unique because findAny may return any
        // match, and an unknown id throws IllegalArgumentException whose message ends with that
        // value.
        return Arrays.stream(InterestConditionType.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
                .orElseThrow(
                        () -> new IllegalArgumentException("Unbekannte Id in der CDL f\u00fcr InterestConditioType :" + dbData));

    }
}
