package com.ts.model;

import java.io.Serializable;

/**
 * 我的邮件表
 */

public class BilMyEmail implements Serializable{
	/**
	 * 序列化标识
	 */
	private static final long serialVersionUID = 7164949939631219250L;
	/**
	 * ID
	 */
	private String id;
	/**
	 * 员工ID
	 */
	private String empid;
	/**
	 * 邮件ID
	 */
	private String emailid;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 内容
	 */
	private String express;
	/**
	 * 发件人
	 */
	private String sender;
	/**
	 * 抄送人
	 */
	private String ccontacts;
	/**
	 * 发送时间
	 */
	private String senddatetime;
	/**
	 * 查阅标识(0-未阅,1-已阅)
	 */
	private String viewflag;
	/**
	 * 查阅时间
	 */
	private String viewdatetime;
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
	 * @param emailid
	 * @param title
	 * @param express
	 * @param sender
	 * @param ccontacts
	 * @param senddatetime
	 * @param viewflag
	 * @param viewdatetime
	 * @param soucflag
	 * @param appurl
	 */
    public BilMyEmail(String id, String empid, String emailid, String title, String express, String sender,
			String ccontacts, String senddatetime, String viewflag, String viewdatetime, String soucflag,
			String appurl) {
		// super() only runs Object's constructor, as the implicit call would. Parameters are
		// stored in order, with soucflag and appurl last. All are Strings, so swapped arguments
		// still compile.
		super();
		this.id = id;
		this.empid = empid;
		this.emailid = emailid;
		this.title = title;
		this.express = express;
		this.sender = sender;
		this.ccontacts = ccontacts;
		this.senddatetime = senddatetime;
		// viewflag has no null fallback, so an unset value reads as null, not "0".
		this.viewflag = viewflag;
		this.viewdatetime = viewdatetime;
		this.soucflag = soucflag;
		this.appurl = appurl;
	}
	
	/**
	 * 无参构造函数
	 */
	public BilMyEmail() {
		// Leaves all fields null, though getSoucflag and getAppurl still return "".
		super();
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
     * 取值方法，获得邮件ID
     */
	public String getEmailid() {
		return emailid;
	}
	
    /**
     * 调值方法，设置邮件ID
     * @param emailid
     */
	public void setEmailid(String emailid) {
		this.emailid = emailid;
	}
	
    /**
     * 取值方法，获得标题
     */
	public String getTitle() {
		return title;
	}
	
    /**
     * 调值方法，设置标题
     * @param title
     */
	public void setTitle(String title) {
		this.title = title;
	}
	
    /**
     * 取值方法，获得内容
     */
	public String getExpress() {
		return express;
	}
	
    /**
     * 调值方法，设置内容
     * @param express
     */
	public void setExpress(String express) {
		this.express = express;
	}
	
    /**
     * 取值方法，获得发件人
     */
	public String getSender() {
		return sender;
	}
	
    /**
     * 调值方法，设置发件人
     * @param sender
     */
	public void setSender(String sender) {
		this.sender = sender;
	}
	
    /**
     * 取值方法，获得抄送人
     */
	public String getCcontacts() {
		return ccontacts;
	}
	
    /**
     * 调值方法，设置抄送人
     * @param ccontacts
     */
	public void setCcontacts(String ccontacts) {
		this.ccontacts = ccontacts;
	}
	
    /**
     * 取值方法，获得发送时间
     */
	public String getSenddatetime() {
		return senddatetime;
	}
	
    /**
     * 调值方法，设置发送时间
     * @param senddatetime
     */
	public void setSenddatetime(String senddatetime) {
		this.senddatetime = senddatetime;
	}
	
    /**
     * 取值方法，获得查阅标识(0-未阅,1-已阅)
     */
	public String getViewflag() {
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
     * 取值方法，获得数据来源标识(0-来自服务端，1-来自外部系统)，为空时返回空字符串
     */
	public String getSoucflag() {
		// Null becomes "" so callers can compare against "0" or "1" without a null check. An unset
		// flag then equals neither value. The field itself stays null.
		return (soucflag == null) ? "" :soucflag;
	}

	
    /**
     * 调值方法，设置数据来源标识(0-来自服务端，1-来自外部系统)
     * @param soucflag
     */
	public void setSoucflag(String soucflag) {
		// Storing null is allowed. getSoucflag then reports "", so through the getter a null
		// cannot be told apart from an explicit empty string.
		this.soucflag = soucflag;
	}

	
    /**
     * 取值方法，获得APP前端地址，为空时返回空字符串
     */
	public String getAppurl() {
		// Same null-to-"" rule as getSoucflag. The other getters in this class still return null
		// when unset.
		return (appurl == null) ? "" :appurl;
	}

	
    /**
     * 调值方法，设置APP前端地址
     * @param appurl
     */
	public void setAppurl(String appurl) {
		this.appurl = appurl;
	}
}
