/*
 * Process-wide holder for the current login, created lazily by a synchronized static getter and
 * then filled field by field through setters. logout resets every field but keeps the same object,
 * so later getLoginInstance calls return the emptied instance. Some fields, such as login,
 * empCode, orgId and orgName, can be set here but have no getter.
 */
package com.ts.bean;

/**
 * 当前登录的员工（进程内单例）。isOnline 为登录方式：true 联网登录，false 本地登录。
 */
public class LoginInstance {

    /**
     * Static, so the login state lasts as long as the process.
     */
    private static LoginInstance loginInstance;

    private boolean login;
    /**
     * Public as well as settable through setOnline, so code can change it either way.
     */
    public boolean isOnline;
    private String id;
    private String empName;
    private String empCode;
    private String orgId;
    private String orgName;
    private String token;
    private String tgt;
    private String st;
    private String compname;

    private LoginInstance() {
    }

    /**
     * Only the creation is guarded by synchronized, so two threads calling this first at the same
     * time still share one object; the setters are plain writes.
     */
    public static synchronized LoginInstance getLoginInstance() {
        if (loginInstance == null) {
            loginInstance = new LoginInstance();
        }
        return loginInstance;
    }

    /**
     * 清空登录信息
     */
    public void logout() {
        // Resets all eleven fields to false or null, leaving the singleton itself in place.
        login = false;
        isOnline = false;
        id = null;
        empName = null;
        empCode = null;
        orgId = null;
        orgName = null;
        token = null;
        tgt = null;
        st = null;
        compname = null;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    /**
     * Returns null after logout or before login; FillSignatureTaskCheckActivity turns that null
     * into the text "null".
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    public void setSt(String st) {
        this.st = st;
    }

    public String getSt() {
        return st;
    }

    public String getCompname() {
        return compname;
    }

    public void setCompname(String compname) {
        this.compname = compname;
    }
}
