/*
 * Wraps the Counterparty and ResultBeteiligung repositories for the rest of the program. Reads of
 * counterparties run in read-only transactions. save validates the entity, assigns the next free
 * id when none is set and persists it in a serializable transaction that rolls back on any
 * Throwable.
 */
package de.ixbenix.cdl.core.model.counterparty;

import de.ixbenix.cdl.core.model.counterparty.relation.result.ResultBeteiligung;
import de.ixbenix.cdl.core.model.counterparty.relation.result.ResultBeteiligungRepository;

import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;

@Service("counterpartyService")
public class CounterpartyService {

	private CounterpartyRepository repo;
	private ResultBeteiligungRepository resBeteiligungRepo;

	public CounterpartyService(CounterpartyRepository repo, ResultBeteiligungRepository resBeteiligungRepo) {
		this.repo = repo;
		this.resBeteiligungRepo = resBeteiligungRepo;
	}

	@Transactional(readOnly = true)
	public List<Counterparty> findAll() {
		return repo.findAll();
	}

	@Transactional(readOnly = true)
	public Optional<Counterparty> findById(Long counterpartyId) {
		return repo.findById(counterpartyId);
	}

	@Transactional(readOnly = true)
	public List<Counterparty> findByPartOfName(String partOfName) {
		return repo.findAllByNameContains(partOfName);
	}

	@Transactional(rollbackFor = Throwable.class, isolation = Isolation.SERIALIZABLE)
	public Counterparty save(Counterparty counterparty) {
		// Validation runs before id assignment, so a refused entity keeps its null id and nothing
		// is written.
		counterparty.validate();
		if (counterparty.getId() == null) {
			// serializable: of two concurrent saves, one fails and rolls back rather than overwrite
			Long maxId = repo.getMaxId();
			// The new id is the current maximum plus one: a maximum of 41 gives 42, and an empty
			// table, whose maximum is null, gives 1.
			Long newId = (maxId == null ? 0L : maxId) + 1;
			counterparty.setId(newId);
		}
		return repo.save(counterparty);
	}

	@Transactional(rollbackFor = Throwable.class)
	public void delete(Long id) {
		repo.deleteById(id);
	}

	/** Id of the VG counterparty */
	public static Long getVGId() {
		// Fixed id that Counterparty.isVG compares against.
		return 1L;
	}

	public List<ResultBeteiligung> getBeteiligungen4Beteiligter(Long beteiligterId) {
		return resBeteiligungRepo.findAllByKey_BeteiligterId(beteiligterId);
	}

	public ResultBeteiligung getBeteiligungById(Long beteiligungId) {
		// When several rows share the participation id, this returns the one with the latest key
		// date.
		return resBeteiligungRepo.findFirstByKey_BeteiligungIdOrderByKey_DateDesc(beteiligungId);
	}

}
