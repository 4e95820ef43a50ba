/*
 * Defines one inspection item on an inspection point: its serial number, name, owning point, item
 * type, area and assessment type, input kind, length, an optional source-field mapping, fill order
 * and export flag. Fifteen String fields are filled by the constructor or setters and returned
 * unchanged. The class enforces none of the rules stated in its field comments.
 */
package com.ts.model;

/**
 * 巡检项定义表
 */
public class BasInspTabS
{
    /**
     * ID
     */
    private String id;
    /**
     * 巡检项流水号(表达式：01-99)
     */
    private String prjno;
    /**
     * 名称
     */
    private String express;
    /**
     * 所在巡检点ID
     */
    private String tableid;
    /**
     * 巡检项类型ID
     */
    private String prjtypeid;
    /**
     * 归属区域类型ID
     */
    private String iareaid;
    /**
     * 考核类型ID
     */
    private String evlttypeid;
    /**
     * 类型(0-数值,1-文本,2-下拉框,3-是否,4-监护信息)
     */
    private String type;
    /**
     * 监护项目ID(类型为监护信息时，即巡检项类型为监护项目时, 此项必填)
     */
    private String traceprjid;
    /**
     * 字段长度
     */
    private String length;
    /**
     * 来源表(巡检数据导出到设备台账时, 必需存在其它表单字段的对应关系)
     */
    private String srctable;
    /**
     * 来源字段ID
     */
    private String srcfieldid;
    /**
     * 来源字段名称
     */
    private String srcfieldname;
    /**
     * 巡检项内序号(序列号，巡检项填写顺序号)
     */
    private String sequence;
    /**
     * 导出标识(0-不导出,1-导出)
     */
    private String outputflag;

    /**
     * Takes fifteen positional String parameters in field order. A misplaced argument, such as
     * tableid swapped with prjtypeid, compiles and is stored silently.
     */
    public BasInspTabS(String id, String prjno, String express, String tableid, String prjtypeid, String iareaid, String evlttypeid, String type, String traceprjid, String length, String srctable, String srcfieldid, String srcfieldname, String sequence, String outputflag)
    {
        this.id = id;
        this.prjno = prjno;
        this.express = express;
        this.tableid = tableid;
        this.prjtypeid = prjtypeid;
        this.iareaid = iareaid;
        this.evlttypeid = evlttypeid;
        this.type = type;
        // traceprjid is stored even when type is not the monitoring kind, and null is accepted
        // when it is. The required-when rule must therefore be upheld by callers.
        this.traceprjid = traceprjid;
        this.length = length;
        this.srctable = srctable;
        this.srcfieldid = srcfieldid;
        this.srcfieldname = srcfieldname;
        this.sequence = sequence;
        this.outputflag = outputflag;
    }

    public BasInspTabS()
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
     * The serial number is text, so "01" and "1" are different values when compared.
     */
    public String getPrjno()
    {
        return prjno;
    }

    public void setPrjno(String prjno)
    {
        this.prjno = prjno;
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

    public String getPrjtypeid()
    {
        return prjtypeid;
    }

    public void setPrjtypeid(String prjtypeid)
    {
        this.prjtypeid = prjtypeid;
    }

    public String getIareaid()
    {
        return iareaid;
    }

    public void setIareaid(String iareaid)
    {
        this.iareaid = iareaid;
    }

    public String getEvlttypeid()
    {
        return evlttypeid;
    }

    public void setEvlttypeid(String evlttypeid)
    {
        this.evlttypeid = evlttypeid;
    }

    /**
     * Returns the input-kind code as stored, without checking that it lies in the "0" to "4"
     * range.
     */
    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getTraceprjid()
    {
        return traceprjid;
    }

    public void setTraceprjid(String traceprjid)
    {
        this.traceprjid = traceprjid;
    }

    /**
     * Length is kept as text rather than an int, so it must be parsed before use and may be null
     * or non-numeric.
     */
    public String getLength()
    {
        return length;
    }

    public void setLength(String length)
    {
        this.length = length;
    }

    /**
     * srctable, srcfieldid and srcfieldname are independent fields. Setting one does not set or
     * clear the others, so a partial mapping can exist.
     */
    public String getSrctable()
    {
        return srctable;
    }

    public void setSrctable(String srctable)
    {
        this.srctable = srctable;
    }

    public String getSrcfieldid()
    {
        return srcfieldid;
    }

    public void setSrcfieldid(String srcfieldid)
    {
        this.srcfieldid = srcfieldid;
    }

    public String getSrcfieldname()
    {
        return srcfieldname;
    }

    public void setSrcfieldname(String srcfieldname)
    {
        this.srcfieldname = srcfieldname;
    }

    /**
     * As a String, sequence compares lexically: "10" sorts before "9" in a plain string sort
     * unless values are zero-padded.
     */
    public String getSequence()
    {
        return sequence;
    }

    public void setSequence(String sequence)
    {
        this.sequence = sequence;
    }

    /**
     * Returned as stored. A null flag equals neither "0" nor "1", so an equality test against "1"
     * is false for it.
     */
    public String getOutputflag()
    {
        return outputflag;
    }

    public void setOutputflag(String outputflag)
    {
        this.outputflag = outputflag;
    }
}
