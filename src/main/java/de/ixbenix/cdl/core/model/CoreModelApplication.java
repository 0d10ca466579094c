package de.ixbenix.cdl.core.model;

import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The module's own start: wires every entity, repository and service below this package. Callers
 * run a Spring context on it or import it.
 */
@SpringBootApplication
public class CoreModelApplication {
}
