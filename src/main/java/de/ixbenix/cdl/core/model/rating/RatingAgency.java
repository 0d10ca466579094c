/*
 * JPA entity for a rating agency row in E_RATINGAGENCIES. The name and the single-character
 * registration flag may not be null.
 */
package de.ixbenix.cdl.core.model.rating;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Getter
@ToString
@AllArgsConstructor
@Entity
@Table(name="E_RATINGAGENCIES")
public class RatingAgency {

    /**
     * With allocationSize 1, each insert draws its own value from GEN_E_RATINGAGENCIES_ID and no
     * block of ids is cached.
     */
    @Id
    @SequenceGenerator(name = "e_ratingagencies_gen", sequenceName = "GEN_E_RATINGAGENCIES_ID", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "e_ratingagencies_gen")
    @Setter
    @Column(name="ID")
    private Integer id;

    @NotNull
    @NonNull
    @Setter
    @Column(name="NAME")
    private String name;

    @NotNull
    @Size(min = 1, max = 1)
    @NonNull
    @Setter
    @Column(name="SOLVV_REGISTRIERT_YN") //char=String:X
    private String solvvRegisteredYN;


    @SuppressWarnings("unused")
    RatingAgency() {
        // JPA only
    }
}
