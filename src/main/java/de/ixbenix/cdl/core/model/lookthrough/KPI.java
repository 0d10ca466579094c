/*
 * Maps a row of E_KPIS to a KPI with a caller-assigned id, English and German names, a short code
 * and an explanation, each required and length-bounded. Equality and hashing use id alone, and
 * formatTo renders the code, English name and explanation.
 */
package de.ixbenix.cdl.core.model.lookthrough;

import java.io.Serializable;
import java.util.Formattable;
import java.util.Formatter;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

@Entity
@Table(name = "E_KPIS")
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@Setter
@Getter
public class KPI implements Formattable, Serializable {
    /**
     * No generator is declared, so the id has to be passed to the all-args constructor or setter,
     * and Lombok rejects null there.
     */
    @Id
    @NotNull
    @Column(name = "ID")
    @NonNull
    private Integer id;

    @NotNull
    @Column(name = "NAME_ENGLISCH")
    @Size(min = 1, max = 100)
    @NonNull
    private String nameEnglish;

    @NotNull
    @Column(name = "NAME_DEUTSCH")
    @Size(min = 1, max = 100)
    @NonNull
    private String nameGerman;

    @NotNull
    @Column(name = "CODE")
    @Size(min = 1, max = 20)
    @NonNull
    private String code;

    @NotNull
    @Column(name = "EXPLANATION")
    @Size(min = 1, max = 200)
    @NonNull
    private String explanation;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof KPI)) {
            return false;
        }

        KPI kpi = (KPI) o;

        return Objects.equals(id, kpi.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public void formatTo(Formatter formatter, int flags, int width, int precision) {
        // For example, code "A1", nameEnglish "Rate" and explanation "x" give "KPI: A1 Rate (x)";
        // the German name is not printed.
        formatter.format("KPI: %s %s (%s)", code, nameEnglish, explanation);
    }
}
