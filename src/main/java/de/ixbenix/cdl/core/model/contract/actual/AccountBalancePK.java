package de.ixbenix.cdl.core.model.contract.actual;

import java.io.Serializable;
import java.time.LocalDate;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Id class for AccountBalance: account number and date.
 */
@Data
@NoArgsConstructor
public class AccountBalancePK implements Serializable {
    private String accountNumber;
    private LocalDate date;
}
