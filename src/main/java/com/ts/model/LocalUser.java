/*
 * Holds three String fields, passed through the constructor and setters without checks.
 */
package com.ts.model;

/**
 * Local user row.
 */
public class LocalUser {

    private String id;

    private String empcode;

    private String empname;

    public LocalUser(String id, String empcode, String empname) {
        this.id = id;
        this.empcode = empcode;
        this.empname = empname;
    }

    /**
     * Fields start null until set.
     */
    public LocalUser() {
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

}
