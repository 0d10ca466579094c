package de.ixbenix.cdl.core.model;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The module's own start: wires every entity, repository and service below this package.
 */
@SpringBootApplication
public class CoreModelApplication {

    public static void main(String[] args) {
        SpringApplication.run(CoreModelApplication.class, args);
    }
}
