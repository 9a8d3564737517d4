/*
 * Stored as a MongoDB document and exposed only through getters; Spring Data fills the fields, and
 * a new link that has no id gets one from the store.
 */
package org.zenrivik.healthcheck.model;

import java.util.Date;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * The result of checking one link on a myGov page.
 */
@Document
public class MyGovLink {

    @Id
    private String id;
    private String myGovPath;
    private String url;
    private int status;
    private Date checkedOn;

    public String getMyGovPath() { return myGovPath; }
    public String getUrl() { return url; }
    public int getStatus() { return status; }
    public Date getCheckedOn() { return checkedOn; }
}
