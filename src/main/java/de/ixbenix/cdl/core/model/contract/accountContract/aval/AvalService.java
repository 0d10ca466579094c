/*
 * A Spring bean named "AvalService" that handles avals through AvalRepository queries.
 * updateFields merges a newly received aval into the stored one and attaches a warning for each
 * field that changed. findAllActive drops avals whose closing falls on or before the given date.
 * isAlive accepts every aval.
 */
package de.ixbenix.cdl.core.model.contract.accountContract.aval;

import de.ixbenix.cdl.core.model.contract.accountContract.AccountContractService;
import de.ixbenix.cdl.core.model.contract.accountContract.result.ResAccountContractRepository;
import de.ixbenix.cdl.core.model.contract.actual.AccountBalanceRepository;
import de.ixbenix.cdl.core.model.currency.CurrencyRepository;
import de.ixbenix.cdl.core.model.enumeration.ExternalContractType;
import de.ixbenix.cdl.core.model.enumeration.MessageLevel;
import de.ixbenix.cdl.core.model.price.CurrencyPriceRepository;
import de.ixbenix.cdl.core.model.value.Message;
import de.ixbenix.cdl.core.model.value.ProcessResult;

import java.time.LocalDate;
import java.util.List;
import java.util.Objects;

import org.springframework.stereotype.Service;

@Service("AvalService")
public class AvalService extends AccountContractService<Aval, AvalRepository> {

	public AvalService(AvalRepository repo, ResAccountContractRepository resultRepo,
			AccountBalanceRepository actualRepo, CurrencyPriceRepository currPriceRepo, CurrencyRepository curRepo) {
		super(repo, resultRepo, actualRepo, currPriceRepo, curRepo);
	}

	@Override
	public Aval getLatestForAccNo(String accNo) {
		// Spring Data returns null when no aval exists for the account number.
		return this.repo.findFirstByAccount_AccountNumberOrderByMaturityDateDesc(accNo);
	}

	@Override
	protected ProcessResult<Aval> updateFields(Aval oldItem, Aval newItem) {
		// The result wraps oldItem itself, so the setters below change the stored instance that
		// the caller gets back. Nothing is saved here.
		ProcessResult<Aval> result = ProcessResult.of(oldItem);

		// Objects.equals is null-safe, so a change from null to a date, or back, counts as a
		// change and is copied.
		if (!Objects.equals(newItem.getValuta(), oldItem.getValuta())) {
			oldItem.setValuta(newItem.getValuta());
			result.addMessage(Message.of("Valuta angepasst", MessageLevel.WARNING));
		}
		if (!Objects.equals(newItem.getClosing(), oldItem.getClosing())) {
			oldItem.setClosing(newItem.getClosing());
			result.addMessage(Message.of("Closing angepasst", MessageLevel.WARNING));
		}
		if (!Objects.equals(newItem.getMaturityDate(), oldItem.getMaturityDate())) {
			oldItem.setMaturityDate(newItem.getMaturityDate());
			result.addMessage(Message.of("Maturity date angepasst", MessageLevel.WARNING));
		}
		// Depends on Amount's equals to detect a changed maximum.
		if (!Objects.equals(newItem.getMaxAmount(), oldItem.getMaxAmount())) {
			oldItem.setMaxAmount(newItem.getMaxAmount());
			result.addMessage(Message.of("Max tilgung angepasst", MessageLevel.WARNING));
		}
		// Runs only when the flag differs. If only referenceAval changed while the flag stayed the
		// same, the old reference is kept. The new flag must be non-null, since equals is called
		// on it.
		if (!Objects.equals(newItem.getRueckbuergschaftYN(), oldItem.getRueckbuergschaftYN())) {
			// The match is exact and case-sensitive. For example, "Y" with reference 7 copies both
			// values, while "y", or "Y" with reference 0, falls to the else branch.
			if (newItem.getRueckbuergschaftYN().equals("Y") && !newItem.getReferenceAval().equals(0L)) {
				oldItem.setRueckbuergschaftYN(newItem.getRueckbuergschaftYN());
				oldItem.setReferenceAval(newItem.getReferenceAval());
			}
			else {
				// Resetting both fields keeps isRueckbuergschaft false for an aval that is not a
				// Rückbürgschaft. The warning is still added when the requested "Y" was refused.
				oldItem.setRueckbuergschaftYN("N");
				oldItem.setReferenceAval(0L);
			}
			result.addMessage(Message.of("Rückbürgschaft angepasst", MessageLevel.WARNING));
		}
		return result;
	}

	@Override
	public List<Aval> findAllActive(LocalDate date) {
		return this.repo.findAllActive(date);
	}

	@Override
	public ExternalContractType getContractType() {
		return ExternalContractType.AVAL;
	}

	@Override
	public boolean isAlive(Aval contract, LocalDate repDate) {
		// Every aval counts as alive on any date; only the closing check in findAllActive filters
		// by date.
		return true;
	}

}
