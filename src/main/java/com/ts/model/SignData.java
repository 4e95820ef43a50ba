/*
 * Holds one SIGN_DATA row; SignDataDao builds it with the three-argument constructor in column
 * order and refreshes it in place through the setters.
 */
package com.ts.model;

/**
 * Signature row.
 */
public class SignData {

    private String id;

    private String signuserid;

    private String signpath;

    public SignData(String id, String signuserid, String signpath) {
        this.id = id;
        this.signuserid = signuserid;
        this.signpath = signpath;
    }

    /**
     * Creates an instance with all three fields null.
     */
    public SignData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSignuserid() {
        return signuserid;
    }

    public void setSignuserid(String signuserid) {
        this.signuserid = signuserid;
    }

    public String getSignpath() {
        return signpath;
    }

    public void setSignpath(String signpath) {
        this.signpath = signpath;
    }

}
