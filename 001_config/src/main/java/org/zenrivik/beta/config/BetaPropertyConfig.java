/*
 * Registers a placeholder configurer so that ${...} expressions in bean definitions and @Value
 * fields resolve against the environment's property sources.
 */
package org.zenrivik.beta.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;

@Configuration
public class BetaPropertyConfig {

    @Bean
    public PropertySourcesPlaceholderConfigurer properties() {
        return new PropertySourcesPlaceholderConfigurer();
    }
}
