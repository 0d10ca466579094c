/*
 * Persists BookType as its String cdlId and reads it back by scanning the constants; JPA applies
 * it to BookType attributes automatically.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.BookType;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class BookTypeConverter implements AttributeConverter<BookType, String> {
    @Override
    public String convertToDatabaseColumn(final BookType attribute) {
        return attribute.getCdlId();
    }

    @Override
    public BookType convertToEntityAttribute(final String dbData) {
        // String.equals matches exactly, so a stored id that differs only in case or by trailing
        // spaces finds no constant and throws IllegalArgumentException.
        return Arrays.stream(BookType.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
                .orElseThrow(
                        () -> new IllegalArgumentException("Unbekannte Id in der CDL f\u00fcr BookType :" + dbData));
    }
}
