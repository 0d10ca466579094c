/*
 * Stores InterestPaymentType as its String cdlId and resolves stored strings back to constants;
 * autoApply makes JPA use it for InterestPaymentType attributes.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.InterestPaymentType;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class InterestPaymentTypeConverter implements AttributeConverter<InterestPaymentType, String> {
    @Override
    public String convertToDatabaseColumn(InterestPaymentType attribute) {
        return attribute.getCdlId();
    }

    @Override
    public InterestPaymentType convertToEntityAttribute(String dbData) {
        // Matching is exact and case-sensitive, so an id with a trailing space finds no constant
        // and raises IllegalArgumentException naming it.
        return Arrays.stream(InterestPaymentType.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
                .orElseThrow(
                        () -> new IllegalArgumentException("Unbekannte Id in der CDL f\u00fcr InterestPaymentType :" + dbData));

    }
}
