/*
 * Converts DCC to its String cdlId for the database and back; JPA uses it for DCC attributes
 * without an explicit @Convert.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.DCC;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class DCCConverter implements AttributeConverter<DCC, String> {
    @Override
    public String convertToDatabaseColumn(final DCC attribute) {
        return attribute.getCdlId();
    }

    @Override
    public DCC convertToEntityAttribute(final String dbData) {
        // A stored string that no DCC constant carries as its cdlId throws
        // IllegalArgumentException naming that string.
        return Arrays.stream(DCC.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
                .orElseThrow(
                        () -> new IllegalArgumentException("Unbekannte Id in der CDL f\u00fcr DCC :" + dbData));
    }
}
