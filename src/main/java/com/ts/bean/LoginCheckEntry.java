/*
 * Wraps a LoginCheck payload in data alongside the inherited flag and msg.
 */
package com.ts.bean;

public class LoginCheckEntry extends ResultBase {

	private LoginCheck data;

	public LoginCheck getData() {
		return data;
	}

	public void setData(LoginCheck data) {
		this.data = data;
	}

}
