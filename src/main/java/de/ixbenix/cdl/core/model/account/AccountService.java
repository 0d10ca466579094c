package de.ixbenix.cdl.core.model.account;

import de.ixbenix.cdl.core.model.account.guvAccount.GuVAccount;
import de.ixbenix.cdl.core.model.account.guvAccount.GuvAccountRepository;
import de.ixbenix.cdl.core.model.contract.actual.AccountBalance;
import de.ixbenix.cdl.core.model.contract.actual.AccountBalanceRepository;

import java.time.LocalDate;
import java.util.List;
import java.util.Optional;

import lombok.NonNull;

import org.jetbrains.annotations.NotNull;
import org.springframework.stereotype.Service;

/**
 * Service for account related business logic
 *
 * @see Account
 * @see AccountBalance
 */
@Service("AccountService")
public class AccountService {

	private final AccountRepository repository;
	private final GuvAccountRepository guvRepo;
	private final AccountBalanceRepository actBalRepo;

	public AccountService(GuvAccountRepository guvRepo, AccountRepository repository, AccountBalanceRepository actBalRepo) {
		this.guvRepo = guvRepo;
		this.repository = repository;
		this.actBalRepo = actBalRepo;
	}

	/**
	 * Each GuV account is also a row in E_ACCOUNTS, because GuVAccount extends Account.
	 */
	public List<GuVAccount> getGuVAccounts() {
		return guvRepo.findAll();
	}

	/**
	 * Primary-key lookup; the Optional is empty when no account has this number.
	 */
	public Optional<Account> getById(String accNo) {
		return repository.findById(accNo);
	}

	/**
	 * Returns all {@link AccountBalance} instances associated with a given account number,
	 * while every instance describes the state of balances for one day.
	 *
	 * @param accNo account number, must not be {@literal null}.
	 * @return List with all {@link AccountBalance} that are related to the given account number.
	 */
	public @NotNull List<AccountBalance> getAllBalances(@NonNull String accNo) {
		// Lombok throws a NullPointerException when accNo is null, before the repository is
		// called.
		return actBalRepo.findAllByAccountNumber(accNo);
	}

	/**
	 * Returns the balance for a specific day.
	 *
	 * @param accNo account number, must not be {@literal null}.
	 * @param date  date, for which the requested balance should be valid.
	 * @return {@link AccountBalance} representing the balance for one date if present.
	 */
	public Optional<AccountBalance> getBalancesByDate(@NonNull String accNo, @NonNull LocalDate date) {
		// Despite the findAll prefix, this yields at most one balance; the Optional is empty when
		// none exists for that date.
		return actBalRepo.findAllByAccountNumberAndDate(accNo, date);
	}
}
