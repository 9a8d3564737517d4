/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package org.zenrivik.healthcheck.repository.validation;

public class HealthCheckException extends RuntimeException {
    public HealthCheckException(String message) {
        super(message);
    }

}
