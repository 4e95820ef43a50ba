/*
 * Mutable bean of twelve fields, eleven Strings plus the int seqno, each with its own getter and
 * setter. It shares taskrsltsteptimeprjid and seqno with BilTaskRsltSSSP, and taskrsltsteptimeid
 * with BilTaskRsltSS and BilTaskRsltSA. It holds no reference to any of those objects.
 */
package com.ts.model;

public class BilTaskRsltSSSG {

    /**
     * Declared here but not a constructor parameter, like signusername below, so it is null after
     * either constructor until setStepId runs.
     */
    private String stepId;

    private String signusername;

    private String id;

    private String taskrsltsteptimeprjid;

    /**
     * A primitive int, so it is 0 after the empty constructor and can never be null; an unset
     * sequence number and a real 0 cannot be told apart.
     */
    private int seqno;

    private String signusertype;

    private String signuserid;

    private String signpath;

    private String remark;

    private String signflag;

    private String upflag;

    private String taskrsltsteptimeid;

    /**
     * Takes ten values in an order that differs from the field declarations: id comes first here,
     * though stepId and signusername are declared ahead of it and are not taken at all.
     */
    public BilTaskRsltSSSG(String id, String taskrsltsteptimeprjid, int seqno,
                           String signusertype, String signuserid, String signpath, String remark,
                           String signflag, String upflag, String taskrsltsteptimeid) {
        this.id = id;
        this.taskrsltsteptimeprjid = taskrsltsteptimeprjid;
        this.seqno = seqno;
        this.signusertype = signusertype;
        this.signuserid = signuserid;
        this.signpath = signpath;
        this.remark = remark;
        this.signflag = signflag;
        this.upflag = upflag;
        this.taskrsltsteptimeid = taskrsltsteptimeid;
    }

    /**
     * Leaves the eleven String fields null and seqno at 0.
     */
    public BilTaskRsltSSSG() {
        super();
    }

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public String getSignusername() {
        return signusername;
    }

    public void setSignusername(String signusername) {
        this.signusername = signusername;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskrsltsteptimeprjid() {
        return taskrsltsteptimeprjid;
    }

    public void setTaskrsltsteptimeprjid(String taskrsltsteptimeprjid) {
        this.taskrsltsteptimeprjid = taskrsltsteptimeprjid;
    }

    public int getSeqno() {
        return seqno;
    }

    public void setSeqno(int seqno) {
        this.seqno = seqno;
    }

    public String getSignusertype() {
        return signusertype;
    }

    public void setSignusertype(String signusertype) {
        this.signusertype = signusertype;
    }

    public String getSignuserid() {
        return signuserid;
    }

    public void setSignuserid(String signuserid) {
        this.signuserid = signuserid;
    }

    public String getSignpath() {
        return signpath;
    }

    public void setSignpath(String signpath) {
        this.signpath = signpath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSignflag() {
        return signflag;
    }

    public void setSignflag(String signflag) {
        this.signflag = signflag;
    }

    public String getUpflag() {
        return upflag;
    }

    public void setUpflag(String upflag) {
        this.upflag = upflag;
    }

    public String getTaskrsltsteptimeid() {
        return taskrsltsteptimeid;
    }

    public void setTaskrsltsteptimeid(String taskrsltsteptimeid) {
        this.taskrsltsteptimeid = taskrsltsteptimeid;
    }
}
