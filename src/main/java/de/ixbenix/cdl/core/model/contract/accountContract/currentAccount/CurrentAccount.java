/*
 * Models a current account contract as a JPA entity joined to its parent contract row through CTC,
 * adding a credit limit, a committed flag and a lazily loaded list of interest conditions. The
 * factory of copies the parent contract's fields and the account into the superclass, and it
 * accepts only Y or N for the flag; findInterest then picks the open interest condition of a type.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.currentAccount;

import de.ixbenix.cdl.core.model.account.Account;
import de.ixbenix.cdl.core.model.contract.Contract;
import de.ixbenix.cdl.core.model.contract.accountContract.AccountContract;
import de.ixbenix.cdl.core.model.enumeration.InterestConditionType;
import de.ixbenix.cdl.core.model.interest.CurrentAccountInterest;
import de.ixbenix.cdl.core.model.value.Amount;

import java.util.List;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

/**
 * Entity für Kontokorrent
 */
@Entity
@Table(name = "CTC_CURRENTACCOUNTS")
@PrimaryKeyJoinColumn(name = "CTC", referencedColumnName = "ID")
@Getter
@Setter
@EqualsAndHashCode(callSuper=true)
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class CurrentAccount extends AccountContract {

   @Embedded
   @AttributeOverrides({
      // The Amount's amount attribute goes into the LIMIT column, quoted because LIMIT is a
      // reserved word in several SQL dialects; precision 21 with scale 2 leaves up to 19 digits
      // before the decimal point.
      @AttributeOverride(name="amount", column = @Column(name = "\"LIMIT\"", precision = 21, scale = 2)),
   })
   private Amount amount;

   @NotNull
   @Size(min = 1, max = 1)
   @Column(name = "COMMITTEDYN")
   @NonNull
   private String comittedYN;

   /**
    * Interest rows are linked to this contract by their CTC column, and all persistence operations
    * cascade to them.
    */
   @OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
   @JoinColumn(name = "CTC")
   private List<CurrentAccountInterest> interests;

   public CurrentAccount(Contract ctc, Account account, Amount amount, String commitedYN) {

      super(ctc.getId(), ctc.getName(), ctc.getProductId(), ctc.getClosing(), ctc.getTzClosing(), ctc.getCloser(), ctc.getCloserCty(), ctc.getMasterAgreementId(), ctc.getValuta(), ctc.getTzValuta(), ctc.getUnderlyingYN(), ctc.getStrukturelementVon(), ctc.getFolgekontraktZu(), ctc.getAbYN(), ctc.getApplicableLawOfCountryId(), account);
      this.amount = amount;
      this.comittedYN = commitedYN;
   }

   public static CurrentAccount of(@NonNull Contract contract,
                                   @NonNull Account account,
                                   @NonNull Amount amount,
                                   @NonNull String comittedYN) {
      // Any value other than exactly Y or N, such as lowercase y, ends in
      // IllegalArgumentException.
      if(comittedYN.equals("Y") || comittedYN.equals("N"))
        return new CurrentAccount(contract, account, amount, comittedYN);
      else throw new IllegalArgumentException("Commited YN muss mit Y oder N angegeben werden");
   }

   public CurrentAccountInterest findInterest(InterestConditionType type) {

      // Returns the first interest in list order with the given condition type and no validTo
      // date, or null when none matches.
      return interests.stream()
              .filter(interest -> interest.getConditionType().equals(type))
              .filter(interest -> interest.getValidTo() == null)
              .findFirst().orElse(null);
   }
}
