/*
 * Maps one stored result row of a future contract to the RES_FUTURES table: contract id, date,
 * correction timestamp, result type and amount. Lombok generates getters and a constructor over
 * all five fields that rejects null arguments with NullPointerException. The private no-argument
 * constructor is left for JPA.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.future.fxFuture.result;

import de.ixbenix.cdl.core.model.enumeration.ResultType;
import de.ixbenix.cdl.core.model.value.Amount;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Objects;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Getter
@Entity
@Table(name = "RES_FUTURES")
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class FutureResult {
  @Id
  @NonNull
  @NotNull
  @Column(name = "FUTURECTC")
  private Long contractId;

  @NonNull
  @NotNull
  @Column(name = "DATUM")
  private LocalDate date;

  @NonNull
  @NotNull
  @Column(name = "CORRECTED")
  private LocalDateTime corrected;

  @NonNull
  @NotNull
  @Column(name = "RESULTTYPE")
  private ResultType resType;

  /**
   * The embedded amount's inner amount attribute is stored in BETRAG with 21 digits, two after the
   * point. It takes no part in equals or hashCode.
   */
  @NonNull
  @NotNull
  @Embedded
  @AttributeOverrides({@AttributeOverride(name = "amount", column = @Column(name = "BETRAG", precision = 21, scale = 2))})
  private Amount amount;

  /**
   * Equality and hash use the same four fields, so equal objects keep equal hash codes. The JPA
   * id, by contrast, is contractId alone.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FutureResult)) return false;
    FutureResult that = (FutureResult) o;
    return Objects.equals(contractId, that.contractId) &&
           Objects.equals(date,that.date) &&
           Objects.equals(corrected,that.corrected) &&
           (resType == that.resType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(contractId,date,corrected,resType);
  }

}
