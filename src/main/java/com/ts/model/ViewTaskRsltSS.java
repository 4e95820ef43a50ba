/*
 * Mutable bean of twelve String values that repeats the ten fields of BilTaskRsltSS and adds
 * steptimeid and rowno. The full constructor takes id, empid, steptimeid and rowno first, then the
 * other eight in the same order that BilTaskRsltSS's constructor uses after empid; the empty
 * constructor leaves all of them null. Neither class converts to the other, so filling one from
 * the other means copying each field through its getter and setter.
 */
package com.ts.model;

public class ViewTaskRsltSS {

    private String id;

    private String empid;

    /**
     * Held separately from taskrsltsteptimeid below; nothing here requires the two to be equal or
     * relates one to the other.
     */
    private String steptimeid;

    private String rowno;

    private String taskrsltsteptimeid;

    private String prjid;

    private String taskrsltid;

    private String times;

    /**
     * Kept as text as in BilTaskRsltSS, so any numeric use such as summing or ranking needs the
     * caller to parse it, and a non-numeric value is not rejected here.
     */
    private String score;

    private String scoreexp;

    private String remark;

    private String outputflag;

    /**
     * With twelve String parameters, the compiler cannot catch misordered arguments; for instance,
     * passing taskrsltsteptimeid where steptimeid belongs stores each in the other's field.
     */
    public ViewTaskRsltSS(String id, String empid, String steptimeid, String rowno, String taskrsltsteptimeid,
                          String prjid, String taskrsltid, String times, String score, String scoreexp,
                          String remark, String outputflag) {
        this.id = id;
        this.empid = empid;
        this.steptimeid = steptimeid;
        this.rowno = rowno;
        this.taskrsltsteptimeid = taskrsltsteptimeid;
        this.prjid = prjid;
        this.taskrsltid = taskrsltid;
        this.times = times;
        this.score = score;
        this.scoreexp = scoreexp;
        this.remark = remark;
        this.outputflag = outputflag;
    }

    public ViewTaskRsltSS() {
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

    public String getTaskrsltsteptimeid() {
        return taskrsltsteptimeid;
    }

    public void setTaskrsltsteptimeid(String taskrsltsteptimeid) {
        this.taskrsltsteptimeid = taskrsltsteptimeid;
    }

    public String getPrjid() {
        return prjid;
    }

    public void setPrjid(String prjid) {
        this.prjid = prjid;
    }

    public String getTaskrsltid() {
        return taskrsltid;
    }

    public void setTaskrsltid(String taskrsltid) {
        this.taskrsltid = taskrsltid;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreexp() {
        return scoreexp;
    }

    public void setScoreexp(String scoreexp) {
        this.scoreexp = scoreexp;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOutputflag() {
        return outputflag;
    }

    public void setOutputflag(String outputflag) {
        this.outputflag = outputflag;
    }

}
