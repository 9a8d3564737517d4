/*
 * Boots a Spring application that scans this package for components and turns on Mongo
 * repositories and auto-configuration. It then passes the same arguments to Dump once startup is
 * complete.
 */
package org.zenrivik.healthcheck;

import org.zenrivik.beta.config.BetaConfigInitializer;
import org.zenrivik.beta.config.Dump;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;

@Configuration
@EnableMongoRepositories
@EnableAutoConfiguration
@ComponentScan
public class HealthCheckApp {

    public static void main(String[] args) {
        final SpringApplication application = new SpringApplicationBuilder(HealthCheckApp.class).application();
        // The initializer has to be added before run so that it applies while the context is being
        // prepared.
        application.addInitializers(new BetaConfigInitializer());
        application.run(args);
        // This runs only after run returns, which means the context has already started.
        Dump.main(args);
    }
}
