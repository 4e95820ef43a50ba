/*
 * Holds a list of id and upflag string pairs in data, alongside the inherited flag and msg.
 * Taskupflag is a non-static inner class with public fields and plain accessors.
 */
package com.ts.bean;

import java.util.List;

public class TaskupflagEntry extends ResultBase {


	private List<Taskupflag> data;

	public List<Taskupflag> getData() {
		return data;
	}

	public void setData(List<Taskupflag> data) {
		this.data = data;
	}


	public class Taskupflag {
		public String id,upflag;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getUpflag() {
			return upflag;
		}

		public void setUpflag(String upflag) {
			this.upflag = upflag;
		}
	}

}
