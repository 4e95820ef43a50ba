/*
 * Holds one contact as six String fields, set through the constructor or setters and read back
 * unchanged; nothing here checks or formats them, so phone keeps exactly the text it was given.
 */
package com.ts.model;

/**
 * Contact in the address book.
 */
public class BasContacts {

    private String id;

    private String empname;

    private String empcode;

    private String orgname;

    private String phone;

    private String remark;

    /**
     * Six String parameters mean the compiler cannot catch a swap; the order is id, empname,
     * empcode, orgname, phone, remark.
     */
    public BasContacts(String id, String empname, String empcode, String orgname, String phone, String remark) {
        this.id = id;
        this.empname = empname;
        this.empcode = empcode;
        this.orgname = orgname;
        this.phone = phone;
        this.remark = remark;
    }

    /**
     * Every field stays null until set.
     */
    public BasContacts() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getEmpcode() {
        return empcode;
    }

    public void setEmpcode(String empcode) {
        this.empcode = empcode;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
