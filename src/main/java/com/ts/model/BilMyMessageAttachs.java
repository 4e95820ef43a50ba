/*
 * Same shape as BilMyEmailAttachs with msgid in place of emailid: five String fields passed
 * through unchanged, attachurl kept as text and not parsed.
 */
package com.ts.model;

/**
 * Attachment of a message; msgid is the BilMyMessage id.
 */
public class BilMyMessageAttachs {

    private String id;

    private String empid;

    private String msgid;

    private String filename;

    private String attachurl;

    /**
     * Parameter order is id, empid, msgid, filename, attachurl; all are String, so a swap still
     * compiles.
     */
    public BilMyMessageAttachs(String id, String empid, String msgid, String filename, String attachurl) {
        this.id = id;
        this.empid = empid;
        this.msgid = msgid;
        this.filename = filename;
        this.attachurl = attachurl;
    }

    /**
     * Every field starts null.
     */
    public BilMyMessageAttachs() {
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

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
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
