/*
 * Embeddable value naming one register entry by a numeric register type id and a register id
 * string of 1 to 15 characters. Equality and hash use both fields, so two ids match only when type
 * and value agree. Formatting with %s prints the string value before the type id.
 */
package de.ixbenix.cdl.core.model.counterparty.register;

import java.io.Serializable;
import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.ToString;

@Embeddable
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class RegisterId implements Formattable, Serializable {
    @NotNull
    @Column(name = "REGISTERTYPE", nullable = false)
    private @NonNull Integer registerTypeId;
    @NotNull
    @Column(name = "REGISTERID")
    @Size(min=1, max=15)
    private @NonNull String registerIdValue;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegisterId)) {
            return false;
        }
        RegisterId that = (RegisterId) o;
        return Objects.equals(registerTypeId, that.registerTypeId)
                && Objects.equals(registerIdValue, that.registerIdValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(registerTypeId, registerIdValue);
    }

    /**
     * Flags, width and precision are ignored; e.g. value HRB 1234 with type 7 formats as "HRB
     * 1234: 7".
     */
    @Override
    public void formatTo(Formatter formatter, int flags, int width, int precision) {
        formatter.format("%s: %s",
                registerIdValue, registerTypeId
        );
    }
}
