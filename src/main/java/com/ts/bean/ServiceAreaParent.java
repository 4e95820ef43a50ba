/*
 * Holds a name, four int counters (total, upload, complete, cnt) and three string values. The only
 * constructor sets all of them at once, and setters can change them afterwards. No counter is
 * checked against another.
 */
package com.ts.bean;

public class ServiceAreaParent {
	private String name;
	private int total,upload,complete,cnt;
	private String taskRsltId;
	private String temporarytaskflag;
	private String tabType;

	public String getTabType() {
		return tabType;
	}

	public void setTabType(String tabType) {
		this.tabType = tabType;
	}

	public String getTemporarytaskflag() {
		return temporarytaskflag;
	}

	public void setTemporarytaskflag(String temporarytaskflag) {
		this.temporarytaskflag = temporarytaskflag;
	}

	public String getTaskRsltId() {
		return taskRsltId;
	}

	public void setTaskRsltId(String taskRsltId) {
		this.taskRsltId = taskRsltId;
	}

	/**
	 * This is the only constructor, so there is no no-argument form. Its argument order (name,
	 * taskRsltId, then total, upload, complete, cnt, then temporarytaskflag, tabType) differs from
	 * the field declaration order. Swapping two ints or two strings still compiles, so callers
	 * must match this order exactly.
	 */
	public ServiceAreaParent(String name,String taskRsltId, int total, int upload, int complete,int cnt,String temporarytaskflag,String tabType) {
		this.name = name;
		this.total = total;
		this.upload = upload;
		this.complete = complete;
		this.cnt = cnt;
		this.taskRsltId = taskRsltId;
		this.temporarytaskflag = temporarytaskflag;
		this.tabType = tabType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getUpload() {
		return upload;
	}

	public void setUpload(int upload) {
		this.upload = upload;
	}

	public int getComplete() {
		return complete;
	}

	public void setComplete(int complete) {
		this.complete = complete;
	}

	public int getCnt() {
		return cnt;
	}

	public void setCnt(int cnt) {
		this.cnt = cnt;
	}
}
