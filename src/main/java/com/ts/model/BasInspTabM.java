/*
 * Describes one inspection point: its table name, the area type and inspection project it belongs
 * to, and four flags for status, temporary task, area distinction and stopped state. All eight
 * values are Strings copied in by the constructor or setters and returned as stored, with no
 * defaults or checks.
 */
package com.ts.model;

/**
 * 巡检点表
 */
public class BasInspTabM
{
    /**
     * ID
     */
    private String id;
    /**
     * 表名(表达式：A001-Z999)
     */
    private String tablename;
    /**
     * 归属区域ID
     */
    private String iareatypeid;
    /**
     * 巡检项目ID
     */
    private String inspprjid;
    /**
     * 状态(0-正常,1-停用)
     */
    private String status;
    /**
     * 临时任务标识
     */
    private String temporarytaskflag;
    /**
     * 是否区分归属(0-不区分,1-区分)
     */
    private String distinguishareaflag;
    /**
     * 是否停运, 0-不停运,1-停运
     */
    private String stopped;

    /**
     * Parameters follow field order. Because every one is a String, passing status and stopped in
     * each other's place compiles.
     */
    public BasInspTabM(String id, String tablename, String iareatypeid, String inspprjid, String status, String temporarytaskflag, String distinguishareaflag, String stopped)
    {
        this.id = id;
        this.tablename = tablename;
        this.iareatypeid = iareatypeid;
        this.inspprjid = inspprjid;
        this.status = status;
        this.temporarytaskflag = temporarytaskflag;
        this.distinguishareaflag = distinguishareaflag;
        this.stopped = stopped;
    }

    public BasInspTabM()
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

    public String getTablename()
    {
        return tablename;
    }

    public void setTablename(String tablename)
    {
        this.tablename = tablename;
    }

    public String getIareatypeid()
    {
        return iareatypeid;
    }

    public void setIareatypeid(String iareatypeid)
    {
        this.iareatypeid = iareatypeid;
    }

    public String getInspprjid()
    {
        return inspprjid;
    }

    public void setInspprjid(String inspprjid)
    {
        this.inspprjid = inspprjid;
    }

    /**
     * Returns the stored code as is; null or any value other than "0" or "1" passes through
     * without error.
     */
    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * No value set is documented for this flag, and nothing here restricts what it holds.
     */
    public String getTemporarytaskflag()
    {
        return temporarytaskflag;
    }

    public void setTemporarytaskflag(String temporarytaskflag)
    {
        this.temporarytaskflag = temporarytaskflag;
    }

    public String getDistinguishareaflag()
    {
        return distinguishareaflag;
    }

    /**
     * Nothing ties this flag to iareatypeid: setting "0" does not clear the area id, and setting
     * "1" does not require one.
     */
    public void setDistinguishareaflag(String distinguishareaflag)
    {
        this.distinguishareaflag = distinguishareaflag;
    }

    /**
     * Kept separate from status, so a point can read as normal in status and stopped here at the
     * same time; callers that need both states must check both fields.
     */
    public String getStopped()
    {
        return stopped;
    }

    public void setStopped(String stopped)
    {
        this.stopped = stopped;
    }
}
