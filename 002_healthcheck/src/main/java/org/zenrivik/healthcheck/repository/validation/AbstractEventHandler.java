/*
 * Gives validation handlers a shared text-length check against the max.text.length property.
 */
package org.zenrivik.healthcheck.repository.validation;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;

public abstract class AbstractEventHandler {

    @Value("${max.text.length}")
    private int maxLength;

    /**
     * Returns true at the first non-empty argument longer than maxLength. Null and empty strings
     * are skipped, and calling it with no arguments returns false.
     */
    protected boolean isTooLong(String... strings) {
        for (String string : strings) {
            if (!StringUtils.isEmpty(string) && (string.length() > maxLength)) {
                return true;
            }
        }
        return false;
    }

}
