/*
 * Describes one step of an inspection point: its number, name, owning point, type, how often it
 * runs, when it starts and how many days it may slip. All eight fields are Strings copied in and
 * returned as stored. No frequency, date or delay is computed or checked here.
 */
package com.ts.model;

/**
 * 巡检分步表
 */
public class BasInspTabStepS
{
    /**
     * ID
     */
    private String id;
    /**
     * 步骤号
     */
    private String stepno;
    /**
     * 名称
     */
    private String express;
    /**
     * 所属巡检点ID
     */
    private String tableid;
    /**
     * 类型
     */
    private String type;
    /**
     * 执行频率(年、季度、月、周、天)
     */
    private String execfrequency;
    /**
     * 开始日期
     */
    private String startdate;
    /**
     * 允许延期时间(天)
     */
    private String alloweddelay;

    /**
     * Parameters follow field order, from id first to alloweddelay last; tableid links the step to
     * its inspection point.
     */
    public BasInspTabStepS(String id, String stepno, String express, String tableid, String type, String execfrequency, String startdate, String alloweddelay)
    {
        this.id = id;
        this.stepno = stepno;
        this.express = express;
        this.tableid = tableid;
        this.type = type;
        this.execfrequency = execfrequency;
        this.startdate = startdate;
        this.alloweddelay = alloweddelay;
    }

    public BasInspTabStepS()
    {
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * The step number is text, so steps ordered by it as strings put "10" before "2".
     */
    public String getStepno()
    {
        return stepno;
    }

    public void setStepno(String stepno)
    {
        this.stepno = stepno;
    }

    public String getExpress()
    {
        return express;
    }

    public void setExpress(String express)
    {
        this.express = express;
    }

    public String getTableid()
    {
        return tableid;
    }

    public void setTableid(String tableid)
    {
        this.tableid = tableid;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getExecfrequency()
    {
        // Frequency is free text; nothing limits it to the year, quarter, month, week or day
        // values the field comment lists.
        return execfrequency;
    }

    public void setExecfrequency(String execfrequency)
    {
        this.execfrequency = execfrequency;
    }

    public String getStartdate()
    {
        // The start date is a string with no format check, so parsing it and handling an invalid
        // date are left to the caller.
        return startdate;
    }

    public void setStartdate(String startdate)
    {
        this.startdate = startdate;
    }

    public String getAlloweddelay()
    {
        // The delay in days is text and must be parsed before it is added to a date. A null or
        // non-numeric value fails at that point, not here.
        return alloweddelay;
    }

    public void setAlloweddelay(String alloweddelay)
    {
        this.alloweddelay = alloweddelay;
    }
}
