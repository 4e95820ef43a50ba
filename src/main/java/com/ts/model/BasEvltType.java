/*
 * Holds one assessment-type record as a mutable bean: the all-arguments constructor or the setters
 * fill twenty fields, and the getters hand them back unchanged. Nothing is computed or checked
 * here. The standard score, the grade and yes/no scores and the grade expressions are all kept as
 * text. Only the maximum and minimum scores are ints.
 */
package com.ts.model;

/**
 * 考核类型
 */
public class BasEvltType
{
    /**
     * ID
     */
    private String id;
    /**
     * 代码
     */
    private String evlttypecode;
    /**
     * 名称
     */
    private String express;
    /**
     * 类型
     */
    private String type;
    /**
     * 不通过运行检查的处罚金额
     */
    private String nopasspunishamnt;
    /**
     * 标准分值
     */
    private String stascore;
    /**
     * 评分方式(0- 按项累加, 1-按组最低计算)
     */
    private String scoretype;
    /**
     * 最高分
     */
    private int maxscore;
    /**
     * 最低分
     */
    private int minscore;
    /**
     * A级对应分数
     */
    private String ascore;
    /**
     * B级对应分数
     */
    private String bscore;
    /**
     * C级对应分数
     */
    private String cscore;
    /**
     * D级对应分数
     */
    private String dscore;
    /**
     * 是对应分数
     */
    private String yesscore;
    /**
     * 否对应分数
     */
    private String noscore;
    /**
     * A级表达式(归属项按项评分, 归属组按组评分)
     */
    private String aexpress;
    /**
     * B级表达式
     */
    private String bexpress;
    /**
     * C级表达式
     */
    private String cexpress;
    /**
     * D级表达式
     */
    private String dexpress;
    /**
     * 备注
     */
    private String remark;


    /**
     * Assigns each argument to the field of the same name, in declaration order. Eighteen of the
     * twenty parameters are Strings, so swapping two of them still compiles and only shows up
     * later as wrong data; callers must follow this exact order.
     */
    public BasEvltType(String id, String evlttypecode, String express, String type, String nopasspunishamnt, String stascore, String scoretype, int maxscore, int minscore, String ascore, String bscore, String cscore, String dscore, String yesscore, String noscore, String aexpress, String bexpress, String cexpress, String dexpress, String remark)
    {
        this.id = id;
        this.evlttypecode = evlttypecode;
        this.express = express;
        this.type = type;
        this.nopasspunishamnt = nopasspunishamnt;
        this.stascore = stascore;
        this.scoretype = scoretype;
        // maxscore and minscore are the only primitive fields, so they cannot be null and stay 0
        // when the no-argument constructor is used.
        this.maxscore = maxscore;
        this.minscore = minscore;
        this.ascore = ascore;
        this.bscore = bscore;
        this.cscore = cscore;
        this.dscore = dscore;
        this.yesscore = yesscore;
        this.noscore = noscore;
        this.aexpress = aexpress;
        this.bexpress = bexpress;
        this.cexpress = cexpress;
        this.dexpress = dexpress;
        this.remark = remark;
    }

    /**
     * Leaves every String field null and both int score limits at 0, so any value read before its
     * setter runs is null or 0.
     */
    public BasEvltType()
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

    public String getEvlttypecode()
    {
        return evlttypecode;
    }

    public void setEvlttypecode(String evlttypecode)
    {
        this.evlttypecode = evlttypecode;
    }

    public String getExpress()
    {
        return express;
    }

    public void setExpress(String express)
    {
        this.express = express;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getNopasspunishamnt()
    {
        return nopasspunishamnt;
    }

    public void setNopasspunishamnt(String nopasspunishamnt)
    {
        this.nopasspunishamnt = nopasspunishamnt;
    }

    public String getStascore()
    {
        // The standard score is stored as text, so a caller that needs arithmetic has to parse it
        // and handle null or non-numeric values itself.
        return stascore;
    }

    public void setStascore(String stascore)
    {
        this.stascore = stascore;
    }

    public String getScoretype()
    {
        // Returns the raw code string without checking it against the two documented values; null
        // or any other text passes through unchanged.
        return scoretype;
    }

    public void setScoretype(String scoretype)
    {
        this.scoretype = scoretype;
    }

    public int getMaxscore()
    {
        return maxscore;
    }

    public void setMaxscore(int maxscore)
    {
        // Stores the value as given, with no range check against minscore; for example,
        // setMaxscore(50) after setMinscore(60) leaves an inverted range that nothing here
        // rejects.
        this.maxscore = maxscore;
    }

    public int getMinscore()
    {
        return minscore;
    }

    public void setMinscore(int minscore)
    {
        this.minscore = minscore;
    }

    /**
     * The A to D grade scores are independent strings with no ordering enforced, so ascore is not
     * required to exceed bscore.
     */
    public String getAscore()
    {
        return ascore;
    }

    public void setAscore(String ascore)
    {
        this.ascore = ascore;
    }

    public String getBscore()
    {
        return bscore;
    }

    public void setBscore(String bscore)
    {
        this.bscore = bscore;
    }

    public String getCscore()
    {
        return cscore;
    }

    public void setCscore(String cscore)
    {
        this.cscore = cscore;
    }

    public String getDscore()
    {
        return dscore;
    }

    public void setDscore(String dscore)
    {
        this.dscore = dscore;
    }

    /**
     * The yes and no scores are separate text fields with no link to the grade scores or to each
     * other.
     */
    public String getYesscore()
    {
        return yesscore;
    }

    public void setYesscore(String yesscore)
    {
        this.yesscore = yesscore;
    }

    public String getNoscore()
    {
        return noscore;
    }

    public void setNoscore(String noscore)
    {
        this.noscore = noscore;
    }

    /**
     * Returns the expression text untouched; it is neither parsed nor evaluated in this class.
     */
    public String getAexpress()
    {
        return aexpress;
    }

    public void setAexpress(String aexpress)
    {
        this.aexpress = aexpress;
    }

    public String getBexpress()
    {
        return bexpress;
    }

    public void setBexpress(String bexpress)
    {
        this.bexpress = bexpress;
    }

    public String getCexpress()
    {
        return cexpress;
    }

    public void setCexpress(String cexpress)
    {
        this.cexpress = cexpress;
    }

    public String getDexpress()
    {
        return dexpress;
    }

    public void setDexpress(String dexpress)
    {
        this.dexpress = dexpress;
    }

    public String getRemark()
    {
        // Returns null when no remark was set, because no default is applied.
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }
}
