/*
 * Plain holder for eight string fields of a login result. It has a constructor that sets all of
 * them in declaration order, a no-argument constructor for code that fills fields through the
 * setters, and one getter and setter per field.
 */
package com.ts.bean;

/**
 * Login answer, also kept as a table for the offline login; systemTime is set locally from the server time.
 */
public class LoginCheck {

    /**
     * Kept as text, the same type that LoginInstance uses for the employee id.
     */
    private String id;

    private String empCode;

    private String empName;

    private String orgId;

    private String orgName;

    private String token;

    private String tgt;

    private String systemTime;

    /**
     * Arguments follow field order: id, empCode, empName, orgId, orgName, token, tgt, systemTime.
     * All of them are Strings, so swapping two arguments still compiles and silently stores values
     * in the wrong fields.
     */
    public LoginCheck(String id, String empCode, String empName, String orgId, String orgName, String token, String tgt, String systemTime) {
        this.id = id;
        this.empCode = empCode;
        this.empName = empName;
        this.orgId = orgId;
        this.orgName = orgName;
        this.token = token;
        this.tgt = tgt;
        this.systemTime = systemTime;
    }

    /**
     * Leaves every field null until its setter is called.
     */
    public LoginCheck() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTgt() {
        return tgt;
    }

    public void setTgt(String tgt) {
        this.tgt = tgt;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

}
