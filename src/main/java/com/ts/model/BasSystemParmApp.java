/*
 * Holds the app parameter record, an id and the message update interval. Both are Strings set
 * through the constructor or setters and returned unchanged.
 */
package com.ts.model;

/**
 * APP系统参数表
 */
public class BasSystemParmApp
{
    /**
     * ID
     */
    private String id;
    /**
     * 消息更新间隔
     */
    private String msgupdateinterval;

    public BasSystemParmApp(String id, String msgupdateinterval)
    {
        this.id = id;
        this.msgupdateinterval = msgupdateinterval;
    }

    public BasSystemParmApp()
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
     * The interval is text with no unit stored here, so callers must parse it. There is no default
     * to fall back on when it is null.
     */
    public String getMsgupdateinterval()
    {
        return msgupdateinterval;
    }

    public void setMsgupdateinterval(String msgupdateinterval)
    {
        this.msgupdateinterval = msgupdateinterval;
    }
}
