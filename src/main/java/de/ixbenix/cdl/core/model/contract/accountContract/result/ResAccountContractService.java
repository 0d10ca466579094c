package de.ixbenix.cdl.core.model.contract.accountContract.result;

import java.time.LocalDate;
import java.util.List;
import java.util.Optional;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("resultsAccContractsMap")
@Slf4j
public class ResAccountContractService {
    private ResAccountContractRepository repo;

    public ResAccountContractService(ResAccountContractRepository repo) {
        this.repo = repo;
    }

    public Optional<ResAccountContract> getItemById(@NonNull ResAccountContractPK id) {
        return repo.findById(id);
    }

    public List<ResAccountContract> getItemsByDate(LocalDate date) {
        return repo.findAllByKey_Date(date);
    }

    @Transactional
    public ResAccountContract write2DB(@NonNull ResAccountContract item) {
        ResAccountContract entity;

        // The lookup uses the full key, including the correction date. An item whose correction
        // date differs from every stored row is saved as a new row.
        Optional<ResAccountContract> byId = getItemById(item.getKey());
        if (byId.isPresent()) {
            // existing entry: the correction date is part of the key, so the correction is a new
            // row under today's correction date with the item's amount; the stored row stays.
            entity = new ResAccountContract(ResAccountContractPK.of(item.getKey().getDepositId(),
                    item.getKey().getResultType(),
                    item.getKey().getDate(),
                    LocalDate.now()), item.getAmount());
        } else {
            // A new key keeps the caller's own correction date and amount.
            entity = item;
        }

        return repo.save(entity);
    }
}
