/*
 * Holds one task row as five String ids set through the constructor or setters; nothing here
 * checks that they refer to existing rows or are non-null.
 */
package com.ts.model;

/**
 * Task of a user at a company; tableid is the BasInspTabM id, areaid the BasArea id.
 */
public class BilTaskRsltM {

    private String id;

    private String empid;

    private String compid;

    private String tableid;

    private String areaid;

    /**
     * Five String parameters in the order id, empid, compid, tableid, areaid; the compiler cannot
     * catch a swap.
     */
    public BilTaskRsltM(String id, String empid, String compid, String tableid, String areaid) {
        this.id = id;
        this.empid = empid;
        this.compid = compid;
        this.tableid = tableid;
        this.areaid = areaid;
    }

    /**
     * All ids start null.
     */
    public BilTaskRsltM() {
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

    public String getCompid() {
        return compid;
    }

    public void setCompid(String compid) {
        this.compid = compid;
    }

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

}
