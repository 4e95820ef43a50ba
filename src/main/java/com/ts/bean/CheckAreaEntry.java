package com.ts.bean;

import java.io.Serializable;

/**
 * Serializable holder for one check area row. All six fields, including the counts cnt and done,
 * are strings, so callers must parse them for arithmetic.
 */
public class CheckAreaEntry implements Serializable {

    private String pid;
    private String type;
    private String iccode;
    private String iareaname;
    /**
     * Kept as a string like done; a null or non-numeric value must be handled before parsing.
     */
    private String cnt;
    private String done;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIccode() {
        return iccode;
    }

    public void setIccode(String iccode) {
        this.iccode = iccode;
    }

    public String getIareaname() {
        return iareaname;
    }

    public void setIareaname(String iareaname) {
        this.iareaname = iareaname;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }
}
