/*
 * Carries one check item's identifiers, text, score bounds, source table and field names and a
 * description, and implements Parcelable so it can be passed through an Android Parcel. It can be
 * built empty, from nine core values, from a TaskCheckParentData record, or from a Parcel.
 * basEvltType is copied from TaskCheckParentData but is never parcelled, so instances rebuilt
 * through CREATOR have it null.
 */
package com.ts.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ts.model.BasEvltType;

public class TaskCheckParent implements Parcelable{

	private String rssId;// bil_tasK_rslt_s ID
	private String evlttypeid;
	private String content;
	private String type;
	private String score;
	private String remark;
	/**
	 * minScore and maxScore are ints and travel through writeInt/readInt, while score is kept as a
	 * string. Nothing here compares score against the two bounds.
	 */
	private int minScore;
	private int maxScore;

	private String express;
	private String other;
	private String bilTaskRsltSSId;
	private String srctable;
	private String srcfieldid;
	private String srcfieldname;
	/**
	 * This field is not written to or read from the Parcel, so it exists only on the instance
	 * where it was set.
	 */
	private BasEvltType basEvltType;
	private String describe;

	/**
	 * Reads fields in exactly the order writeToParcel writes them: six strings, two ints, then
	 * seven strings. A Parcel keeps no field names, so adding or removing a field in only one of
	 * the two methods misaligns every later value.
	 */
	protected TaskCheckParent(Parcel in) {
		rssId = in.readString();
		evlttypeid = in.readString();
		content = in.readString();
		type = in.readString();
		score = in.readString();
		remark = in.readString();
		minScore = in.readInt();
		maxScore = in.readInt();
		express = in.readString();
		other = in.readString();
		bilTaskRsltSSId = in.readString();
		srctable = in.readString();
		srcfieldid = in.readString();
		srcfieldname = in.readString();
		describe = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here must match the Parcel constructor. A null string is written as null and
		// read back as null.
		dest.writeString(rssId);
		dest.writeString(evlttypeid);
		dest.writeString(content);
		dest.writeString(type);
		dest.writeString(score);
		dest.writeString(remark);
		dest.writeInt(minScore);
		dest.writeInt(maxScore);
		dest.writeString(express);
		dest.writeString(other);
		dest.writeString(bilTaskRsltSSId);
		dest.writeString(srctable);
		dest.writeString(srcfieldid);
		dest.writeString(srcfieldname);
		dest.writeString(describe);
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	/**
	 * Android uses this static CREATOR field to rebuild instances from a Parcel. newArray only
	 * allocates a null-filled array of the requested size.
	 */
	public static final Creator<TaskCheckParent> CREATOR = new Creator<TaskCheckParent>() {
		@Override
		public TaskCheckParent createFromParcel(Parcel in) {
			return new TaskCheckParent(in);
		}

		@Override
		public TaskCheckParent[] newArray(int size) {
			return new TaskCheckParent[size];
		}
	};

	public BasEvltType getBasEvltType() {
		return basEvltType;
	}

	public void setBasEvltType(BasEvltType basEvltType) {
		this.basEvltType = basEvltType;
	}

	/**
	 * Leaves every string and basEvltType null and both score bounds 0, for callers that fill
	 * fields through setters.
	 */
	public TaskCheckParent(){

	}
	/**
	 * Sets only the nine given values. rssId, bilTaskRsltSSId, srctable, srcfieldid, srcfieldname,
	 * basEvltType and describe stay null.
	 */
	public TaskCheckParent(String evlttypeid, String content, String type, String score,
						   String remark,int minScore,int maxScore,String express,String other) {
		this.evlttypeid = evlttypeid;
		this.content = content;
		this.type = type;
		this.score = score;
		this.remark = remark;
		this.minScore = minScore;
		this.maxScore = maxScore;
		this.express = express;
		this.other = other;
	}

	/**
	 * Copies all sixteen values from the record, taking its id as rssId and its basType as
	 * basEvltType. A null argument throws NullPointerException at the first getter call.
	 */
	public TaskCheckParent(TaskCheckParentData taskCheckParentData){
		rssId = taskCheckParentData.getId();
		evlttypeid = taskCheckParentData.getEvlttypeid();
		content = taskCheckParentData.getContent();
		type = taskCheckParentData.getType();
		score = taskCheckParentData.getScore();
		remark = taskCheckParentData.getRemark();
		minScore = taskCheckParentData.getMinScore();
		maxScore = taskCheckParentData.getMaxScore();
		express = taskCheckParentData.getExpress();
		other = taskCheckParentData.getOther();
		bilTaskRsltSSId = taskCheckParentData.getBilTaskRsltSSId();
		srctable = taskCheckParentData.getSrctable();
		srcfieldid = taskCheckParentData.getSrcfieldid();
		srcfieldname = taskCheckParentData.getSrcfieldname();
		basEvltType = taskCheckParentData.getBasType();
		describe = taskCheckParentData.getDescribe();

	}

	public String getRssId() {
		return rssId;
	}

	public void setRssId(String rssId) {
		this.rssId = rssId;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public String getExpress() {
		return express;
	}

	public void setExpress(String express) {
		this.express = express;
	}

	public int getMinScore() {
		return minScore;
	}

	public void setMinScore(int minScore) {
		this.minScore = minScore;
	}

	public int getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}

	public String getEvlttypeid() {
		return evlttypeid;
	}

	public void setEvlttypeid(String evlttypeid) {
		this.evlttypeid = evlttypeid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getBilTaskRsltSSId() {
		return bilTaskRsltSSId;
	}

	public void setBilTaskRsltSSId(String bilTaskRsltSSId) {
		this.bilTaskRsltSSId = bilTaskRsltSSId;
	}

	public String getSrctable() {
		return srctable;
	}

	public void setSrctable(String srctable) {
		this.srctable = srctable;
	}

	public String getSrcfieldid() {
		return srcfieldid;
	}

	public void setSrcfieldid(String srcfieldid) {
		this.srcfieldid = srcfieldid;
	}

	public String getSrcfieldname() {
		return srcfieldname;
	}

	public void setSrcfieldname(String srcfieldname) {
		this.srcfieldname = srcfieldname;
	}

	public String getDescribe() {
		// This is the only getter here that replaces null with an empty string, so a fresh
		// instance returns "" here but null from getRemark.
		return describe==null?"":describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}
}
