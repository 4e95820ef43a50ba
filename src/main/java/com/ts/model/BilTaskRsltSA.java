/*
 * Mutable holder for seven String values, filled either all at once by the full constructor in
 * declaration order or one by one through setters after the empty constructor leaves them null.
 */
package com.ts.model;

public class BilTaskRsltSA {

    private String id;

    private String empid;

    /**
     * Carries the same field name as BilTaskRsltSS and BilTaskRsltSSSG; the value is only stored,
     * never checked against those objects.
     */
    private String taskrsltsteptimeid;

    private String iareaid;

    private String iareaiddate;

    private String inspdatetime;

    /**
     * A String here, unlike the int seqno of BilTaskRsltSSSG and BilTaskRsltSSSP, so it can be
     * null and orders as text, with "10" before "2".
     */
    private String seqno;

    public BilTaskRsltSA(String id, String empid, String taskrsltsteptimeid, String iareaid,
                         String iareaiddate, String inspdatetime, String seqno) {
        this.id = id;
        this.empid = empid;
        this.taskrsltsteptimeid = taskrsltsteptimeid;
        this.iareaid = iareaid;
        this.iareaiddate = iareaiddate;
        this.inspdatetime = inspdatetime;
        this.seqno = seqno;
    }

    public BilTaskRsltSA() {
        super();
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

    public String getTaskrsltsteptimeid() {
        return taskrsltsteptimeid;
    }

    public void setTaskrsltsteptimeid(String taskrsltsteptimeid) {
        this.taskrsltsteptimeid = taskrsltsteptimeid;
    }

    public String getIareaid() {
        return iareaid;
    }

    public void setIareaid(String iareaid) {
        this.iareaid = iareaid;
    }

    public String getIareaiddate() {
        return iareaiddate;
    }

    public void setIareaiddate(String iareaiddate) {
        this.iareaiddate = iareaiddate;
    }

    public String getInspdatetime() {
        return inspdatetime;
    }

    public void setInspdatetime(String inspdatetime) {
        this.inspdatetime = inspdatetime;
    }

    public String getSeqno() {
        return seqno;
    }

    public void setSeqno(String seqno) {
        this.seqno = seqno;
    }
}
