/*
 * Holds one tab for a project type: the type id, the display text and a count kept as text.
 * FillSignatureTaskCheckActivity sets only the first two, so number stays null there.
 */
package com.ts.bean;

/**
 * 任务检查的一个项目类型标签：项目类型 id、名称和未填数量
 */
public class TaskCheckTabEntry {

    private String prjtypeid;
    private String express;
    private String number;

    public String getPrjtypeid() {
        return prjtypeid;
    }

    public void setPrjtypeid(String prjtypeid) {
        this.prjtypeid = prjtypeid;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
