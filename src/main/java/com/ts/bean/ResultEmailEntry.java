/*
 * Bundles emails and their attachments as two separate lists inside an inner Data payload,
 * alongside the inherited flag and msg.
 */
package com.ts.bean;

import com.ts.model.BilMyEmail;
import com.ts.model.BilMyEmailAttachs;

import java.io.Serializable;
import java.util.List;

public class ResultEmailEntry extends ResultBase implements Serializable {
	private static final long serialVersionUID = 4230738100268988824L;

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * This is a non-static inner class, so an instance must be created through an enclosing
	 * ResultEmailEntry. Both lists stay null until set, and the setters store the given reference.
	 */
	public class Data {
		private List<BilMyEmail> email;
		private List<BilMyEmailAttachs> attachs;

		public List<BilMyEmail> getEmail() {
			return email;
		}

		public void setEmail(List<BilMyEmail> email) {
			this.email = email;
		}

		public List<BilMyEmailAttachs> getAttachs() {
			return attachs;
		}

		public void setAttachs(List<BilMyEmailAttachs> attachs) {
			this.attachs = attachs;
		}
	}
}
