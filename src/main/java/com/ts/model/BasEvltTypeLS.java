/*
 * Links an assessment type to one standard serial expression. It carries the link id, the type's
 * id, the expression text and a sequence value, all plain strings set through the constructor or
 * setters and read back unchanged.
 */
package com.ts.model;

/**
 * 考核类型与标准流水关系表
 */
public class BasEvltTypeLS
{
    /**
     * ID
     */
    private String id;
    /**
     * 考核类型ID
     */
    private String evlttypeid;
    /**
     * 标准流水号(表达式：CN0001-CN9999)
     */
    private String express;
    /**
     * 序号
     */
    private String sequence;

    /**
     * Order is id, type id, expression, sequence; all are Strings, so a swapped pair compiles
     * silently.
     */
    public BasEvltTypeLS(String id, String evlttypeid, String express, String sequence)
    {
        this.id = id;
        this.evlttypeid = evlttypeid;
        this.express = express;
        this.sequence = sequence;
    }

    public BasEvltTypeLS()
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

    public String getEvlttypeid()
    {
        return evlttypeid;
    }

    public void setEvlttypeid(String evlttypeid)
    {
        this.evlttypeid = evlttypeid;
    }

    public String getExpress()
    {
        return express;
    }

    /**
     * Stores the expression as given; nothing here checks it against the documented CN form.
     */
    public void setExpress(String express)
    {
        this.express = express;
    }

    public String getSequence()
    {
        return sequence;
    }

    public void setSequence(String sequence)
    {
        this.sequence = sequence;
    }
}
