/*
 * Holds one monitoring-project type as an id, a code and a name. Each is a String set by the
 * constructor or setters and returned unchanged.
 */
package com.ts.model;

/**
 * 监护项目类型表
 */
public class BasPrjType
{
    /**
     * ID
     */
    private String id;
    /**
     * 代码
     */
    private String prjtypecode;
    /**
     * 名称
     */
    private String express;

    /**
     * Order is id, code, name; all are Strings, so mixing up code and name compiles.
     */
    public BasPrjType(String id, String prjtypecode, String express)
    {
        this.id = id;
        this.prjtypecode = prjtypecode;
        this.express = express;
    }

    /**
     * All three fields stay null until set.
     */
    public BasPrjType()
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

    public String getPrjtypecode()
    {
        return prjtypecode;
    }

    public void setPrjtypecode(String prjtypecode)
    {
        this.prjtypecode = prjtypecode;
    }

    public String getExpress()
    {
        return express;
    }

    public void setExpress(String express)
    {
        this.express = express;
    }
}
