/*
 * Plain holder of three String fields, set through the constructor or setters without checks, so
 * any of them may be null.
 */
package com.ts.model;

/**
 * Area (tab of the service-area screen).
 */
public class BasArea {

    private String id;

    private String areacode;

    private String areaname;

    public BasArea(String id, String areacode, String areaname) {
        this.id = id;
        this.areacode = areacode;
        this.areaname = areaname;
    }

    /**
     * Leaves every field null until a setter runs.
     */
    public BasArea() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

}
