/*
 * Mutable bean of six fields, five Strings and the int seqno, set all at once by the full
 * constructor in declaration order or one by one through setters. It holds a taskrsltsteptimeprjid
 * value of the same name as the one in BilTaskRsltSSSG, but no reference to that object.
 */
package com.ts.model;

public class BilTaskRsltSSSP {

    private String id;

    private String taskrsltsteptimeprjid;

    /**
     * Being an int, it reads 0 after the empty constructor rather than null, so 0 also marks a
     * seqno that was never set.
     */
    private int seqno;

    private String photopath;

    private String remark;

    private String upflag;

    public BilTaskRsltSSSP(String id, String taskrsltsteptimeprjid, int seqno,
                           String photopath, String remark, String upflag) {
        this.id = id;
        this.taskrsltsteptimeprjid = taskrsltsteptimeprjid;
        this.seqno = seqno;
        this.photopath = photopath;
        this.remark = remark;
        this.upflag = upflag;
    }

    public BilTaskRsltSSSP() {
        super();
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

    public String getPhotopath() {
        return photopath;
    }

    public void setPhotopath(String photopath) {
        this.photopath = photopath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUpflag() {
        return upflag;
    }

    public void setUpflag(String upflag) {
        this.upflag = upflag;
    }
}
