/*
 * Holds one attachment as five String fields set through the constructor or setters; emailid and
 * empid are bare strings that nothing here checks, and attachurl is stored as text without
 * parsing.
 */
package com.ts.model;

/**
 * Attachment of a mail.
 */
public class BilMyEmailAttachs {

    private String id;

    private String empid;

    private String emailid;

    private String filename;

    private String attachurl;

    /**
     * Five String parameters in the order id, empid, emailid, filename, attachurl; swapping two
     * still compiles.
     */
    public BilMyEmailAttachs(String id, String empid, String emailid, String filename, String attachurl) {
        this.id = id;
        this.empid = empid;
        this.emailid = emailid;
        this.filename = filename;
        this.attachurl = attachurl;
    }

    /**
     * Every field starts null.
     */
    public BilMyEmailAttachs() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getAttachurl() {
        return attachurl;
    }

    public void setAttachurl(String attachurl) {
        this.attachurl = attachurl;
    }

}
