/*
 * Converts FilialType to its String cdlId and back for JPA, applied automatically to FilialType
 * entity attributes.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.FilialType;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class FilialTypeConverter implements AttributeConverter<FilialType, String> {
    @Override
    public String convertToDatabaseColumn(final FilialType attribute) {
        return attribute.getCdlId();
    }

    @Override
    public FilialType convertToEntityAttribute(final String dbData) {
        // Each read compares dbData to every constant's cdlId with String.equals; an unknown id,
        // or one whose case differs, raises IllegalArgumentException naming the value.
        return Arrays.stream(FilialType.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
                .orElseThrow(() -> new IllegalArgumentException("Unbekannte Id in der CDL f\u00fcr FilialType :" + dbData));
    }
}
