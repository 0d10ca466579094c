/*
 * Sits between the generic contract service and the services for concrete account contracts. It
 * passes the contract repository and the currency repositories up to ContractService and keeps the
 * result and balance repositories for itself. Each subclass must supply a lookup of the latest
 * contract by account number.
 */
package de.ixbenix.cdl.core.model.contract.accountContract;

import de.ixbenix.cdl.core.model.contract.ContractRepository;
import de.ixbenix.cdl.core.model.contract.ContractService;
import de.ixbenix.cdl.core.model.contract.accountContract.result.ResAccountContractRepository;
import de.ixbenix.cdl.core.model.contract.actual.AccountBalanceRepository;
import de.ixbenix.cdl.core.model.currency.CurrencyRepository;
import de.ixbenix.cdl.core.model.price.CurrencyPriceRepository;

public abstract class AccountContractService<T extends AccountContract, R extends ContractRepository<T>>
		extends ContractService<T, R> {

	private final ResAccountContractRepository resultRepo;
	private final AccountBalanceRepository actualRepo;

	protected AccountContractService(R repo, ResAccountContractRepository resultRepo,
			AccountBalanceRepository actualRepo, CurrencyPriceRepository currPriceRepo, CurrencyRepository curRepo) {
		super(repo, currPriceRepo, curRepo);
		this.resultRepo = resultRepo;
		this.actualRepo = actualRepo;
	}
	
	/**
	 * Subclasses decide what "latest" means; AvalService orders by maturity date, newest first,
	 * and returns the first match.
	 */
	public abstract T getLatestForAccNo(String accNo);
}
