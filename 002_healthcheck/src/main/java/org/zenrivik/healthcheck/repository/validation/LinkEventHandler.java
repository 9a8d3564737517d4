/*
 * Rejects a link before Spring Data REST creates it or saves an update, so an over-long myGovPath
 * or url never reaches the store; the length rule comes from the inherited isTooLong.
 */
package org.zenrivik.healthcheck.repository.validation;

import org.zenrivik.healthcheck.model.MyGovLink;
import org.springframework.data.rest.core.annotation.HandleBeforeCreate;
import org.springframework.data.rest.core.annotation.HandleBeforeSave;
import org.springframework.data.rest.core.annotation.RepositoryEventHandler;
import org.springframework.stereotype.Component;

@Component
@RepositoryEventHandler
public class LinkEventHandler extends AbstractEventHandler {

    @HandleBeforeCreate
    @HandleBeforeSave
    public void check(MyGovLink link) {
        if (isTooLong(link.getMyGovPath(), link.getUrl())) {
            // The tests show this exception reaches the client as a server error whose body holds
            // this message.
            throw new HealthCheckException("myGovPath or url is longer than max.text.length");
        }
    }
}
