/*
 * Holds one menu entry as ten String fields, set through the constructor or setters and returned
 * unchanged. No field is parsed or checked, so usable, lvl and url are all plain text, and
 * parentid is only a string value with nothing here linking entries together.
 */
package com.ts.model;

/**
 * Menu entry of a user; icon is base64 text or null.
 */
public class BasResourceApp {

    private String id;

    private String empid;

    private String parentid;

    private String name;

    private String type;

    /**
     * usable is a String, so any test on it elsewhere compares text, not a boolean.
     */
    private String usable;

    /**
     * Stored as text, so sorting by lvl is textual: "10" sorts before "9".
     */
    private String lvl;

    private String url;

    /**
     * A single String, not a collection.
     */
    private String packages;

    private String icon;

    /**
     * Ten String parameters in the order id, empid, parentid, name, type, usable, lvl, url,
     * packages, icon; a swapped argument still compiles.
     */
    public BasResourceApp(String id, String empid, String parentid, String name, String type, String usable, String lvl, String url, String packages, String icon) {
        this.id = id;
        this.empid = empid;
        this.parentid = parentid;
        this.name = name;
        this.type = type;
        this.usable = usable;
        this.lvl = lvl;
        this.url = url;
        this.packages = packages;
        this.icon = icon;
    }

    /**
     * Leaves all ten fields null.
     */
    public BasResourceApp() {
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

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsable() {
        return usable;
    }

    public void setUsable(String usable) {
        this.usable = usable;
    }

    public String getLvl() {
        return lvl;
    }

    public void setLvl(String lvl) {
        this.lvl = lvl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

}
