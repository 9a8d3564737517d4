/*
 * Unchecked exception for configuration failures in this project, carrying a message and
 * optionally an underlying cause.
 */
package org.zenrivik.beta.config;

/**
 * Beta project specific configuration exceptions
 */
public class BetaConfigurationException extends RuntimeException {

    public BetaConfigurationException(String message) {
        super(message);
    }

    public BetaConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
