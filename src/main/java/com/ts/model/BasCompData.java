/*
 * Holds a company's five String fields from the constructor or setters, plus three long counters
 * that the constructor does not take and that therefore start at 0. Getters and setters pass
 * values through as given, with no checks.
 */
package com.ts.model;

/**
 * Company. uploadNum, completeNum and total are counters filled by the screen, not columns.
 */
public class BasCompData {

    private String id;

    private String compname;

    private String shortname;

    private String orgname;

    private String compcode;

    /**
     * transient keeps these counters out of Java serialization; as long primitives, an unset
     * counter reads 0, never null.
     */
    private transient long uploadNum;

    private transient long completeNum;

    private transient long total;

    /**
     * All five parameters are String, so a swapped argument still compiles; the order is id,
     * compname, shortname, orgname, compcode.
     */
    public BasCompData(String id, String compname, String shortname, String orgname, String compcode) {
        this.id = id;
        this.compname = compname;
        this.shortname = shortname;
        this.orgname = orgname;
        this.compcode = compcode;
    }

    /**
     * String fields start null and counters at 0.
     */
    public BasCompData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompname() {
        return compname;
    }

    public void setCompname(String compname) {
        this.compname = compname;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getCompcode() {
        return compcode;
    }

    public void setCompcode(String compcode) {
        this.compcode = compcode;
    }

    public long getUploadNum() {
        return uploadNum;
    }

    public void setUploadNum(long uploadNum) {
        this.uploadNum = uploadNum;
    }

    public long getCompleteNum() {
        return completeNum;
    }

    public void setCompleteNum(long completeNum) {
        this.completeNum = completeNum;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

}
