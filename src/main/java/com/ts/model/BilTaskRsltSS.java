/*
 * Mutable bean of ten String values: the full constructor takes them in declaration order, and the
 * empty one leaves all null, after which setters fill them independently. ViewTaskRsltSS carries
 * these same ten fields plus two more. Nothing in either class copies one into the other, so a
 * conversion has to set each field by hand.
 */
package com.ts.model;

public class BilTaskRsltSS {

    private String id;

    private String empid;

    private String taskrsltsteptimeid;

    private String prjid;

    /**
     * Together with times and score, this shares its name with fields of BilTaskRsltS; the two
     * objects hold no reference to each other, so matching values is up to the code that sets
     * them.
     */
    private String taskrsltid;

    private String times;

    private String score;

    private String scoreexp;

    private String remark;

    private String outputflag;

    /**
     * All ten parameters are Strings, so arguments passed out of order, such as score and
     * scoreexp, compile and land in the wrong fields.
     */
    public BilTaskRsltSS(String id, String empid, String taskrsltsteptimeid, String prjid, String taskrsltid,
                         String times, String score, String scoreexp, String remark, String outputflag) {
        this.id = id;
        this.empid = empid;
        this.taskrsltsteptimeid = taskrsltsteptimeid;
        this.prjid = prjid;
        this.taskrsltid = taskrsltid;
        this.times = times;
        this.score = score;
        this.scoreexp = scoreexp;
        this.remark = remark;
        this.outputflag = outputflag;
    }

    public BilTaskRsltSS() {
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
