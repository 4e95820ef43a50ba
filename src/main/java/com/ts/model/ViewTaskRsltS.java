/*
 * Mutable bean of five Strings, set by the constructor in declaration order or through setters
 * after the empty constructor leaves them null. Its empid, steptimeid and rowno fields also appear
 * in ViewTaskRsltSS, and inspuserid and inspdatetime appear in BilTaskRsltS, but no object here
 * refers to another.
 */
package com.ts.model;

public class ViewTaskRsltS {

    private String empid;

    private String steptimeid;

    /**
     * Held as text, so ordering rows by it as Strings puts "10" before "2", and null is accepted.
     */
    private String rowno;

    private String inspuserid;

    private String inspdatetime;

    public ViewTaskRsltS(String empid, String steptimeid, String rowno, String inspuserid, String inspdatetime) {
        this.empid = empid;
        this.steptimeid = steptimeid;
        this.rowno = rowno;
        this.inspuserid = inspuserid;
        this.inspdatetime = inspdatetime;
    }

    public ViewTaskRsltS() {
        super();
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getSteptimeid() {
        return steptimeid;
    }

    public void setSteptimeid(String steptimeid) {
        this.steptimeid = steptimeid;
    }

    public String getRowno() {
        return rowno;
    }

    public void setRowno(String rowno) {
        this.rowno = rowno;
    }

    public String getInspuserid() {
        return inspuserid;
    }

    public void setInspuserid(String inspuserid) {
        this.inspuserid = inspuserid;
    }

    public String getInspdatetime() {
        return inspdatetime;
    }

    public void setInspdatetime(String inspdatetime) {
        this.inspdatetime = inspdatetime;
    }
}
