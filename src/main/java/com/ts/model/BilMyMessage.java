package com.ts.model;

import java.io.Serializable;

/**
 * 我的消息表
 */
public class BilMyMessage implements Serializable{
	/**
	 * 序列化标识
	 */
	private static final long serialVersionUID = 5557227074988153484L;
	/**
	 * ID
	 */
	private String id;
	/**
	 * 员工ID
	 */
	private String empid;
	/**
	 * 类型
	 */
	private String type;
	/**
	 * 表达式
	 */
	private String express;
	/**
	 * 消息
	 */
	private String msg;
	/**
	 * 发布人
	 */
	private String releasedusername;
	/**
	 * 发布日期
	 */
	private String releaseddatetime;
	/**
	 * 查阅标识(0-未阅,1-已阅)
	 */
	private String viewflag;
	/**
	 * 查阅时间
	 */
	private String viewdatetime;
	/**
	 * 创建时间
	 */
	private String createdatetime;
	/**
	 * 数据代码
	 */
	private String datasoucexp;
	/**
	 * 数据来源标识(0-来自服务端，1-来自外部系统)
	 */
	private String soucflag;
	/**
	 * APP前端地址
	 */
	private String appurl;

	/**
	 * 有参构造函数
	 * @param id
	 * @param empid
	 * @param type
	 * @param express
	 * @param msg
	 * @param releasedusername
	 * @param releaseddatetime
	 * @param viewflag
	 * @param viewdatetime
	 * @param createdatetime
	 * @param datasoucexp
	 * @param soucflag
	 * @param appurl
	 */
	public BilMyMessage(String id, String empid, String type, String express, String msg, String releasedusername,
			String releaseddatetime, String viewflag, String viewdatetime, String createdatetime, String datasoucexp,
			String soucflag, String appurl) {
		// All thirteen parameters are Strings stored unchecked. The tail order is datasoucexp,
		// soucflag, appurl, which differs from BilMyTodo's appurl, datasoucexp, soucflag. Copying
		// arguments between the two constructors by position mixes these fields.
		super();
		this.id = id;
		this.empid = empid;
		this.type = type;
		this.express = express;
		this.msg = msg;
		this.releasedusername = releasedusername;
		this.releaseddatetime = releaseddatetime;
		this.viewflag = viewflag;
		this.viewdatetime = viewdatetime;
		this.createdatetime = createdatetime;
		// datasoucexp is stored raw; its empty-string fallback applies only in the getter.
		this.datasoucexp = datasoucexp;
		this.soucflag = soucflag;
		this.appurl = appurl;
	}
	
	/**
	 * 无参构造函数
	 */
	public BilMyMessage() {
		// Leaves every field null. getSoucflag, getAppurl and getDatasoucexp still return "",
		// while the other getters return null.
		super();
	}

    /**
     * 取值方法，获得数据来源标识(0-来自服务端，1-来自外部系统)，为空时返回空字符串
     */
	public String getSoucflag() {
		// Null becomes "" so comparisons with "0" or "1" need no null check, and an unset flag
		// equals neither value. The stored field stays null.
		return (soucflag == null) ? "" : soucflag;
	}

    /**
     * 调值方法，设置数据来源标识(0-来自服务端，1-来自外部系统)
     * @param soucflag
     */
	public void setSoucflag(String soucflag) {
		this.soucflag = soucflag;
	}

    /**
     * 取值方法，获得APP前端地址，为空时返回空字符串
     */
	public String getAppurl() {
		// Same null-to-"" rule, so setAppurl(null) followed by getAppurl() gives "".
		return (appurl == null) ? "" :appurl;
	}

	
    /**
     * 调值方法，设置APP前端地址
     * @param appurl
     */
	public void setAppurl(String appurl) {
		this.appurl = appurl;
	}
	
    /**
     * 取值方法，获得ID
     */
	public String getId() {
		return id;
	}
	
    /**
     * 调值方法，设置ID
     * @param id
     */
	public void setId(String id) {
		this.id = id;
	}

    /**
     * 取值方法，获得员工ID
     */
	public String getEmpid() {
		return empid;
	}
	
    /**
     * 调值方法，设置员工ID
     * @param empid
     */
	public void setEmpid(String empid) {
		this.empid = empid;
	}

    /**
     * 取值方法，获得类型
     */
	public String getType() {
		return type;
	}
	
    /**
     * 调值方法，设置类型
     * @param type
     */
	public void setType(String type) {
		this.type = type;
	}

    /**
     * 取值方法，获得表达式
     */
	public String getExpress() {
		return express;
	}
	
    /**
     * 调值方法，设置表达式
     * @param express
     */
	public void setExpress(String express) {
		this.express = express;
	}

    /**
     * 取值方法，获得消息
     */
	public String getMsg() {
		return msg;
	}
	
    /**
     * 调值方法，设置消息
     * @param msg
     */
	public void setMsg(String msg) {
		this.msg = msg;
	}

    /**
     * 取值方法，获得发布人
     */
	public String getReleasedusername() {
		return releasedusername;
	}
	
    /**
     * 调值方法，设置发布人
     * @param releasedusername
     */
	public void setReleasedusername(String releasedusername) {
		this.releasedusername = releasedusername;
	}

    /**
     * 取值方法，获得发布日期
     */
	public String getReleaseddatetime() {
		return releaseddatetime;
	}
	
    /**
     * 调值方法，设置发布日期
     * @param releaseddatetime
     */
	public void setReleaseddatetime(String releaseddatetime) {
		this.releaseddatetime = releaseddatetime;
	}

    /**
     * 取值方法，获得查阅标识(0-未阅,1-已阅)
     */
	public String getViewflag() {
		// Returns null when unset, so a null check is needed before comparing with "0" or "1".
		return viewflag;
	}
	
    /**
     * 调值方法，设置查阅标识(0-未阅,1-已阅)
     * @param viewflag
     */
	public void setViewflag(String viewflag) {
		this.viewflag = viewflag;
	}

    /**
     * 取值方法，获得查阅时间
     */
	public String getViewdatetime() {
		return viewdatetime;
	}
	
    /**
     * 调值方法，设置查阅时间
     * @param viewdatetime
     */
	public void setViewdatetime(String viewdatetime) {
		this.viewdatetime = viewdatetime;
	}

    /**
     * 取值方法，获得创建时间
     */
	public String getCreatedatetime() {
		return createdatetime;
	}
	
    /**
     * 调值方法，设置创建时间
     * @param createdatetime
     */
	public void setCreatedatetime(String createdatetime) {
		this.createdatetime = createdatetime;
	}

	
    /**
     * 取值方法，获得数据代码，为空时返回空字符串
     */
	public String getDatasoucexp() {
		// Null becomes "", unlike getExpress and getType, which return null when unset.
		return (datasoucexp == null) ? "" : datasoucexp;
	}

	
    /**
     * 调值方法，设置数据代码
     * @param datasoucexp
     */
	public void setDatasoucexp(String datasoucexp) {
		this.datasoucexp = datasoucexp;
	}

}
