/*
 * Holds one area or point as seven String fields, passed through the constructor and setters
 * unchanged. Values such as parentid, compid and areaid are plain strings that nothing here
 * resolves or checks.
 */
package com.ts.model;

/**
 * Inspection area or point; iccode is the tag a check-in reads.
 */
public class BasIArea {

    private String id;

    /**
     * type is free text; no set of allowed values is enforced here.
     */
    private String type;

    private String iccode;

    private String iareaname;

    private String parentid;

    private String compid;

    private String areaid;

    /**
     * Seven String parameters, so order is only checked by position: id, type, iccode, iareaname,
     * parentid, compid, areaid.
     */
    public BasIArea(String id, String type, String iccode, String iareaname, String parentid, String compid, String areaid) {
        this.id = id;
        this.type = type;
        this.iccode = iccode;
        this.iareaname = iareaname;
        this.parentid = parentid;
        this.compid = compid;
        this.areaid = areaid;
    }

    /**
     * All seven fields start null.
     */
    public BasIArea() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIccode() {
        return iccode;
    }

    public void setIccode(String iccode) {
        this.iccode = iccode;
    }

    public String getIareaname() {
        return iareaname;
    }

    public void setIareaname(String iareaname) {
        this.iareaname = iareaname;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getCompid() {
        return compid;
    }

    public void setCompid(String compid) {
        this.compid = compid;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

}
