/*
 * Holds nineteen String values as a mutable bean: the full constructor assigns each argument to
 * the field of the same name, the empty constructor leaves all of them null, and each field has a
 * getter and a setter. No field is checked, parsed or derived from another. Dates, score, times
 * and the flag values therefore stay as raw text, and any conversion or validation is left to the
 * caller.
 */
package com.ts.model;

/**
 * No equals or hashCode is defined, so two instances with identical field values are still unequal
 * and hash apart in sets and maps.
 */
public class BilTaskRsltS {

    private String id;

    private String empid;

    /**
     * Same field name as in BilTaskRsltSS and ViewTaskRsltSS; nothing here links the objects, so
     * keeping the values consistent is up to whoever fills them.
     */
    private String taskrsltid;

    private String stepid;

    private String times;

    private String status;

    private String taskstartdate;

    private String taskenddate;

    private String inspdatetime;

    private String inspuserid;

    /**
     * Kept as text, so comparing two scores as Strings goes character by character and puts "10"
     * before "9"; parse it before any numeric comparison.
     */
    private String score;

    private String updatetime;

    private String upflag;

    private String lstiareaid;

    private String lstiareaiddate;

    private String offlineflag;

    private String tempflag;

    private String makeupflag;

    /**
     * Its bean property name is viewFlag, in camel case unlike the other eighteen all-lowercase
     * fields, so any name-based mapping must use that exact spelling.
     */
    private String viewFlag;

    /**
     * Takes the nineteen values in declaration order. Every parameter is a String, so two
     * arguments passed in the wrong order still compile and each lands in the other's field, for
     * example swapping taskstartdate and taskenddate.
     */
    public BilTaskRsltS(String id, String empid, String taskrsltid, String stepid, String times, String status,
                        String taskstartdate, String taskenddate, String inspdatetime, String inspuserid,
                        String score, String updatetime, String upflag, String lstiareaid, String lstiareaiddate,
                        String offlineflag, String tempflag, String makeupflag,String viewFlag) {
        this.id = id;
        this.empid = empid;
        this.taskrsltid = taskrsltid;
        this.stepid = stepid;
        this.times = times;
        this.status = status;
        this.taskstartdate = taskstartdate;
        this.taskenddate = taskenddate;
        this.inspdatetime = inspdatetime;
        this.inspuserid = inspuserid;
        this.score = score;
        this.updatetime = updatetime;
        this.upflag = upflag;
        this.lstiareaid = lstiareaid;
        this.lstiareaiddate = lstiareaiddate;
        this.offlineflag = offlineflag;
        this.tempflag = tempflag;
        this.makeupflag = makeupflag;
        this.viewFlag = viewFlag;
    }

    /**
     * An instance built this way returns null from every getter until the matching setter is
     * called.
     */
    public BilTaskRsltS() {
        super();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getViewFlag() {
        return viewFlag;
    }

    public void setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getTaskrsltid() {
        return taskrsltid;
    }

    public void setTaskrsltid(String taskrsltid) {
        this.taskrsltid = taskrsltid;
    }

    public String getStepid() {
        return stepid;
    }

    public void setStepid(String stepid) {
        this.stepid = stepid;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaskstartdate() {
        return taskstartdate;
    }

    public void setTaskstartdate(String taskstartdate) {
        this.taskstartdate = taskstartdate;
    }

    public String getTaskenddate() {
        return taskenddate;
    }

    public void setTaskenddate(String taskenddate) {
        this.taskenddate = taskenddate;
    }

    public String getInspdatetime() {
        return inspdatetime;
    }

    public void setInspdatetime(String inspdatetime) {
        this.inspdatetime = inspdatetime;
    }

    public String getInspuserid() {
        return inspuserid;
    }

    public void setInspuserid(String inspuserid) {
        this.inspuserid = inspuserid;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpflag() {
        return upflag;
    }

    public void setUpflag(String upflag) {
        this.upflag = upflag;
    }

    public String getLstiareaid() {
        return lstiareaid;
    }

    public void setLstiareaid(String lstiareaid) {
        this.lstiareaid = lstiareaid;
    }

    public String getLstiareaiddate() {
        return lstiareaiddate;
    }

    public void setLstiareaiddate(String lstiareaiddate) {
        this.lstiareaiddate = lstiareaiddate;
    }

    public String getOfflineflag() {
        return offlineflag;
    }

    public void setOfflineflag(String offlineflag) {
        this.offlineflag = offlineflag;
    }

    public String getTempflag() {
        return tempflag;
    }

    public void setTempflag(String tempflag) {
        this.tempflag = tempflag;
    }

    public String getMakeupflag() {
        return makeupflag;
    }

    public void setMakeupflag(String makeupflag) {
        this.makeupflag = makeupflag;
    }
}
