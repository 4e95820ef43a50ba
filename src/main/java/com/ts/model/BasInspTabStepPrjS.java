/*
 * Pairs an inspection step id with an inspection item id, one link per object, set through the
 * constructor or setters and read back unchanged. The class has no id of its own, so nothing here
 * stops the same pair from being created twice.
 */
package com.ts.model;

/**
 * 巡检分步表与巡检项表关系表
 */
public class BasInspTabStepPrjS
{
    /**
     * 巡检分步表ID
     */
    private String tablestepid;
    /**
     * 巡检项表ID
     */
    private String tableprjid;

    /**
     * Step id comes first and item id second; both are Strings, so reversing them compiles.
     */
    public BasInspTabStepPrjS(String tablestepid, String tableprjid)
    {
        this.tablestepid = tablestepid;
        this.tableprjid = tableprjid;
    }

    public BasInspTabStepPrjS()
    {
    }

    public String getTablestepid()
    {
        return tablestepid;
    }

    public void setTablestepid(String tablestepid)
    {
        this.tablestepid = tablestepid;
    }

    public String getTableprjid()
    {
        return tableprjid;
    }

    public void setTableprjid(String tableprjid)
    {
        this.tableprjid = tableprjid;
    }
}
