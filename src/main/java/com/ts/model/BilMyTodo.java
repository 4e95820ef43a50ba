/*
 * Carries one to-do task for an employee: the workflow instance, the process and task definition
 * keys, business key, process and task names, starter, creation time, app path and source data.
 * Thirteen String fields are filled by the constructor or setters and read back by getters. Only
 * getDatasoucexp and getSoucflag alter what they return, turning null into an empty string. Unlike
 * BilMyEmail and BilMyMessage, this class does not implement Serializable.
 */
package com.ts.model;

/**
 * 我的待办任务表
 */
public class BilMyTodo{
    /**
     * ID
     */
    private String id;
    /**
     * 员工ID
     */
    private String empid;
    /**
     * 流程实例ID
     */
    private String processinstanceid;
    /**
     * 流程定义键
     */
    private String processdefinitionkey;
    /**
     * 任务节点定义键
     */
    private String taskdefinitionkey;
    /**
     * 业务键
     */
    private String businesskey;
    /**
     * 流程名称
     */
    private String processname;
    /**
     * 任务节点名称
     */
    private String name;
    /**
     * 启动用户名
     */
    private String startusername;
    /**
     * 创建时间
     */
    private String createtime;
    /**
     * APP前端路径
     */
    private String appurl;
    /**
     * 数据代码
     */
    private String datasoucexp;
    /**
     * 数据来源标识(0-来自服务端，1-来自外部系统)
     */
    private String soucflag;

	/**
	 * Takes thirteen String parameters in field order, with soucflag last. Since all are Strings,
	 * a swapped pair such as processname and name compiles and is stored silently.
	 */
	public BilMyTodo(String id, String empid, String processinstanceid, String processdefinitionkey,
			String taskdefinitionkey, String businesskey, String processname, String name, String startusername,
			String createtime, String appurl, String datasoucexp, String soucflag) {
		// The explicit super() only runs Object's constructor, which Java would run implicitly
		// anyway.
		super();
		this.id = id;
		this.empid = empid;
		this.processinstanceid = processinstanceid;
		this.processdefinitionkey = processdefinitionkey;
		this.taskdefinitionkey = taskdefinitionkey;
		this.businesskey = businesskey;
		this.processname = processname;
		this.name = name;
		this.startusername = startusername;
		this.createtime = createtime;
		this.appurl = appurl;
		this.datasoucexp = datasoucexp;
		this.soucflag = soucflag;
	}
    
    /**
     * Leaves every field null. In that state getDatasoucexp and getSoucflag still return "", while
     * the other getters return null.
     */
    public BilMyTodo(){
    	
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
     * 取值方法，获得流程实例ID
     */
	public String getProcessinstanceid() {
		// Returned as stored, with no null substitution, so a task built without an instance id
		// yields null here.
		return processinstanceid;
	}
	
    /**
     * 调值方法，设置流程实例ID
     * @param processinstanceid
     */
	public void setProcessinstanceid(String processinstanceid) {
		this.processinstanceid = processinstanceid;
	}

    /**
     * 取值方法，获得流程定义键
     */
	public String getProcessdefinitionkey() {
		return processdefinitionkey;
	}
	
    /**
     * 调值方法，设置流程定义键
     * @param processdefinitionkey
     */
	public void setProcessdefinitionkey(String processdefinitionkey) {
		this.processdefinitionkey = processdefinitionkey;
	}

    /**
     * 取值方法，获得任务节点定义键
     */
	public String getTaskdefinitionkey() {
		return taskdefinitionkey;
	}
	
    /**
     * 调值方法，设置任务节点定义键
     * @param taskdefinitionkey
     */
	public void setTaskdefinitionkey(String taskdefinitionkey) {
		this.taskdefinitionkey = taskdefinitionkey;
	}

    /**
     * 取值方法，获得业务键
     */
	public String getBusinesskey() {
		return businesskey;
	}
	
    /**
     * 调值方法，设置业务键
     * @param businesskey
     */
	public void setBusinesskey(String businesskey) {
		this.businesskey = businesskey;
	}

    /**
     * 取值方法，获得流程名称
     */
	public String getProcessname() {
		return processname;
	}
	
    /**
     * 调值方法，设置流程名称
     * @param processname
     */
	public void setProcessname(String processname) {
		this.processname = processname;
	}

    /**
     * 取值方法，获得任务节点名称
     */
	public String getName() {
		return name;
	}
	
    /**
     * 调值方法，设置任务节点名称
     * @param name
     */
	public void setName(String name) {
		this.name = name;
	}

    /**
     * 取值方法，获得启动用户名
     */
	public String getStartusername() {
		return startusername;
	}
	
    /**
     * 调值方法，设置启动用户名
     * @param startusername
     */
	public void setStartusername(String startusername) {
		this.startusername = startusername;
	}

    /**
     * 取值方法，获得创建时间
     */
	public String getCreatetime() {
		// The creation time is a String, so ordering tasks by it only works if every value uses
		// one sortable format.
		return createtime;
	}
	
    /**
     * 调值方法，设置创建时间
     * @param createtime
     */
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

    /**
     * 取值方法，获得APP前端路径
     */
	public String getAppurl() {
		// Unlike getAppurl in BilMyEmail and BilMyMessage, this one returns null as stored rather
		// than an empty string.
		return appurl;
	}
	
    /**
     * 调值方法，设置APP前端路径
     * @param appurl
     */
	public void setAppurl(String appurl) {
		this.appurl = appurl;
	}

    /**
     * 取值方法，获得数据代码，为空时返回空字符串
     */
	public String getDatasoucexp() {
		// Maps null to "" on read only, so the stored value and the returned value can differ. For
		// example, after setDatasoucexp(null) the field holds null but the getter returns "".
		return (datasoucexp == null) ? "" : datasoucexp;
	}

    /**
     * 调值方法，设置数据代码
     * @param datasoucexp
     */
	public void setDatasoucexp(String datasoucexp) {
		// Stores null as given; the empty-string substitution happens only in the getter.
		this.datasoucexp = datasoucexp;
	}

	/**
     * 取值方法，获得数据来源标识(0-来自服务端，1-来自外部系统)，为空时返回空字符串
     */
	public String getSoucflag() {
		// An unset flag reads as "", so a check for "0" or "1" is false for it instead of throwing
		// on null.
		return (soucflag == null) ? "" : soucflag;
	}

    /**
     * 调值方法，设置数据来源标识(0-来自服务端，1-来自外部系统)
     * @param soucflag
     */
	public void setSoucflag(String soucflag) {
		// Accepts any value, including null or codes other than "0" and "1", without checking.
		this.soucflag = soucflag;
	}
	
}
