/*
 * Holds one area-type record, made up of an id, code, name and short name. Its fields are set by
 * the four-argument constructor or the setters and returned unchanged by the getters.
 */
package com.ts.model;

/**
 * 归属区域
 */
public class BasIAreaType
{
    /**
     * ID
     */
    private String id;
    /**
     * 代码
     */
    private String iareatypecode;
    /**
     * 名称
     */
    private String express;
    /**
     * 简称
     */
    private String shortId;

    /**
     * Argument order is id, code, name, short name. All four are Strings, so a swapped pair
     * compiles without complaint.
     */
    public BasIAreaType(String id, String iareatypecode, String express, String shortId)
    {
        this.id = id;
        this.iareatypecode = iareatypecode;
        this.express = express;
        this.shortId = shortId;
    }

    /**
     * Leaves every field null until the setters run.
     */
    public BasIAreaType()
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

    public String getIareatypecode()
    {
        return iareatypecode;
    }

    public void setIareatypecode(String iareatypecode)
    {
        this.iareatypecode = iareatypecode;
    }

    public String getExpress()
    {
        return express;
    }

    public void setExpress(String express)
    {
        this.express = express;
    }

    public String getShortId()
    {
        return shortId;
    }

    public void setShortId(String shortId)
    {
        this.shortId = shortId;
    }
}
