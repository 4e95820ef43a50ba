/*
 * Holds a user's four String fields and implements Serializable, so whole instances can be written
 * with Java serialization, for example into an Android Bundle or Intent extra.
 */
package com.ts.model;

import java.io.Serializable;

/**
 * User that can sign; remark holds the company or organisation name.
 */
public class BasUser implements Serializable {

    /**
     * A fixed serialVersionUID keeps data serialized earlier readable after recompiling, as long
     * as field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String empcode;

    private String empname;

    private String remark;

    public BasUser(String id, String empcode, String empname, String remark) {
        this.id = id;
        this.empcode = empcode;
        this.empname = empname;
        this.remark = remark;
    }

    /**
     * All fields start null.
     */
    public BasUser() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmpcode() {
        return empcode;
    }

    public void setEmpcode(String empcode) {
        this.empcode = empcode;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
