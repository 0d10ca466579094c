/*
 * Maps SecurityBalanceType to the String cdlId stored in its column and back, so the database
 * holds ids rather than enum names; JPA applies it automatically.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.SecurityBalanceType;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class SecurityBalanceTypeConverter implements AttributeConverter<SecurityBalanceType, String> {
    @Override
    public String convertToDatabaseColumn(final SecurityBalanceType attribute) {
        return attribute.getCdlId();
    }

    @Override
    public SecurityBalanceType convertToEntityAttribute(final String dbData) {
        // The lookup is a linear, case-sensitive scan of all constants; an unknown id raises
        // IllegalArgumentException naming the value.
        return Arrays.stream(SecurityBalanceType.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
                .orElseThrow(
                        () -> new IllegalArgumentException("Unbekannte Id in der CDL f\u00fcr SecurityBalanceType :" + dbData));
    }
}
