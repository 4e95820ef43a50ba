/*
 * A plain serializable holder of string and int fields. Each field has a getter and a setter that
 * read or store the value unchanged, with no validation and no null substitution. The fields
 * times, taskstartdate, prjname, cnt and type are declared between the accessor groups rather than
 * at the top, but they behave like the rest.
 */
package com.ts.bean;

import java.io.Serializable;

public class ServiceAreaChildItemBtn implements Serializable{
	private String taskRsltId;
	private String stepNo;
	private String stepId;
	private String express;
	/**
	 * Defaults to 0 when never set, unlike the string fields, which stay null.
	 */
	private int completed;
	private String pid;
	/**
	 * tabType also exists on ServiceAreaParent, but nothing in this class links the two values.
	 */
	private String tabType;

	public String getTimes() {
		return times;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	private String times;
	public String getTaskstartdate() {
		return taskstartdate;
	}

	public void setTaskstartdate(String taskstartdate) {
		this.taskstartdate = taskstartdate;
	}

	private String taskstartdate;
	public String getPrjname() {
		return prjname;
	}

	public void setPrjname(String prjname) {
		this.prjname = prjname;
	}

	private String prjname;
	public String getTaskRsltId() {
		return taskRsltId;
	}

	public void setTaskRsltId(String taskRsltId) {
		this.taskRsltId = taskRsltId;
	}

	public String getStepNo() {
		return stepNo;
	}

	public void setStepNo(String stepNo) {
		this.stepNo = stepNo;
	}

	public String getStepId() {
		return stepId;
	}

	public void setStepId(String stepId) {
		this.stepId = stepId;
	}

	public String getExpress() {
		return express;
	}

	public void setExpress(String express) {
		this.express = express;
	}

	/**
	 * Like completed, cnt is an int and reads 0 until setCnt is called.
	 */
	private int cnt;
	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getCnt() {
		return cnt;
	}

	public void setCnt(int cnt) {
		this.cnt = cnt;
	}

	public int getCompleted() {
		return completed;
	}

	public void setCompleted(int completed) {
		this.completed = completed;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getTabType() {
		return tabType;
	}

	public void setTabType(String tabType) {
		this.tabType = tabType;
	}
}
