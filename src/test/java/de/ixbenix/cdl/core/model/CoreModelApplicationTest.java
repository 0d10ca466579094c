package de.ixbenix.cdl.core.model;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Starts the module's context on the Firebird database; Hibernate validates the schema.
 */
@SpringBootTest
class CoreModelApplicationTest {

    @Test
    void contextStarts() {
    }
}
