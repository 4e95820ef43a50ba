/*
 * Pairs an empid with a compid as two mutable Strings, set by the two-argument constructor in that
 * order or by setters after the empty constructor leaves both null.
 */
package com.ts.model;

public class UsableCompList {

    private String empid;

    private String compid;

    public UsableCompList(String empid, String compid) {
        this.empid = empid;
        this.compid = compid;
    }

    public UsableCompList() {
        super();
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
}
