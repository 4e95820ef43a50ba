/*
 * Flat holder for one check-item row with sixteen fields: mostly text, two int score bounds and
 * one BasEvltType object. The class does no validation or conversion; each setter stores its value
 * as given, and each getter returns it unchanged.
 */
package com.ts.bean;

import com.ts.model.BasEvltType;

/**
 * 检查项一行的查询结果，由 TaskCheckParent(TaskCheckParentData) 复制成列表项
 */
public class TaskCheckParentData {

    private String id;
    private String evlttypeid;
    private String content;
    private String type;
    /**
     * Held as text, unlike minScore and maxScore, so comparing it with the bounds needs parsing
     * first.
     */
    private String score;
    private String remark;
    /**
     * minScore and maxScore are ints and read as 0 until set; the setters do not check that min is
     * not above max.
     */
    private int minScore;
    private int maxScore;
    private String express;
    private String other;
    private String bilTaskRsltSSId;
    private String srctable;
    private String srcfieldid;
    private String srcfieldname;
    /**
     * A whole BasEvltType entity, which has its own maxscore and minscore columns (see
     * BasEvltTypeDao); it stays null until setBasType is called.
     */
    private BasEvltType basType;
    /**
     * Stored separately from remark and content; this class never fills one from another.
     */
    private String describe;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEvlttypeid() {
        return evlttypeid;
    }

    public void setEvlttypeid(String evlttypeid) {
        this.evlttypeid = evlttypeid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getMinScore() {
        return minScore;
    }

    public void setMinScore(int minScore) {
        this.minScore = minScore;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getBilTaskRsltSSId() {
        return bilTaskRsltSSId;
    }

    public void setBilTaskRsltSSId(String bilTaskRsltSSId) {
        this.bilTaskRsltSSId = bilTaskRsltSSId;
    }

    public String getSrctable() {
        return srctable;
    }

    public void setSrctable(String srctable) {
        this.srctable = srctable;
    }

    public String getSrcfieldid() {
        return srcfieldid;
    }

    public void setSrcfieldid(String srcfieldid) {
        this.srcfieldid = srcfieldid;
    }

    public String getSrcfieldname() {
        return srcfieldname;
    }

    public void setSrcfieldname(String srcfieldname) {
        this.srcfieldname = srcfieldname;
    }

    public BasEvltType getBasType() {
        return basType;
    }

    public void setBasType(BasEvltType basType) {
        this.basType = basType;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
