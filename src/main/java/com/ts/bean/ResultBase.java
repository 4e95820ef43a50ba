/*
 * Common base for the entry classes, with an int flag and a msg string. Both have getters but no
 * setters, so only subclasses or same-package code can assign them.
 */
package com.ts.bean;

import java.io.Serializable;

public class ResultBase implements Serializable {
	private static final long serialVersionUID = -3047216127341819285L;
	
	protected int flag;
	protected String msg;

	public int getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}
}
