/*
 * Maps AccountType to its Integer cdlId column value and back; autoApply makes JPA use it for
 * AccountType attributes without an explicit @Convert.
 */
package de.ixbenix.cdl.core.model.enumeration.converter;

import de.ixbenix.cdl.core.model.enumeration.AccountType;

import java.util.Arrays;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class AccountTypeConverter implements AttributeConverter<AccountType, Integer> {
	@Override
	public Integer convertToDatabaseColumn(final AccountType attribute) {
		return attribute.getCdlId();
	}

	@Override
	public AccountType convertToEntityAttribute(final Integer dbData) {
		// Integer.equals compares by value, so ids outside the small-Integer cache still match; an
		// id that no constant carries throws IllegalArgumentException.
		return Arrays.stream(AccountType.values()).filter(rt -> rt.getCdlId().equals(dbData)).findAny()
				.orElseThrow(() -> new IllegalArgumentException(
						"Unbekannte Id in der CDL f\u00fcr AccountType :" + dbData));
	}
}
