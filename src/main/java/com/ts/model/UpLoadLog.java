/*
 * Serializable holder of a Long id and three Strings, filled by the full constructor or through
 * setters after the empty one.
 */
package com.ts.model;

import java.io.Serializable;

public class UpLoadLog implements Serializable {

    /**
     * Fixed so that class changes which keep this value still read older serialized instances;
     * changing it makes those fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1265348099157226990L;

    /**
     * A wrapper Long, so it is null after the empty constructor, and unboxing it to long before it
     * is set throws NullPointerException.
     */
    private Long id;

    private String nameUrl;

    private String phoneTime;

    private String requestContent;

    public UpLoadLog(Long id, String nameUrl, String phoneTime, String requestContent) {
        this.id = id;
        this.nameUrl = nameUrl;
        this.phoneTime = phoneTime;
        this.requestContent = requestContent;
    }

    public UpLoadLog() {
        super();
    }

    public String getNameUrl() {
        return nameUrl;
    }

    public void setNameUrl(String nameUrl) {
        this.nameUrl = nameUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhoneTime() {
        return phoneTime;
    }

    public void setPhoneTime(String phoneTime) {
        this.phoneTime = phoneTime;
    }

    public String getRequestContent() {
        return requestContent;
    }

    public void setRequestContent(String requestContent) {
        this.requestContent = requestContent;
    }
}
