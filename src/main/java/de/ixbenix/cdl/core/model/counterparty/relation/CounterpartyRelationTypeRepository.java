package de.ixbenix.cdl.core.model.counterparty.relation;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repository for counterparty Relation Types
 */
interface CounterpartyRelationTypeRepository extends JpaRepository<CounterpartyRelationType, Integer> {

}
