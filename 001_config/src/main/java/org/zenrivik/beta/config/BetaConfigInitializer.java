/*
 * Runs against a context before it is refreshed and adds the classpath file as the lowest-priority
 * property source, so placeholders resolved during refresh can see its keys; a missing or
 * unreadable file stops startup with a BetaConfigurationException that keeps the IOException as
 * its cause.
 */
package org.zenrivik.beta.config;

import java.io.IOException;

import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.PropertiesPropertySource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

/**
 * Loads application.properties from the classpath into the environment as the "application"
 * source. It goes last, so system properties and command-line arguments override it.
 */
public class BetaConfigInitializer implements ApplicationContextInitializer<ConfigurableApplicationContext> {

    @Override
    public void initialize(ConfigurableApplicationContext ctx) {
        try {
            // loadProperties opens the resource and throws an IOException when the file does not
            // exist.
            ctx.getEnvironment().getPropertySources().addLast(new PropertiesPropertySource("application",
                    PropertiesLoaderUtils.loadProperties(ctx.getResource("classpath:application.properties"))));
        } catch (IOException e) {
            throw new BetaConfigurationException("Cannot read application.properties", e);
        }
    }
}
