package com.ts.bean;

/**
 * Has no base class, so unlike the ResultBase entries it carries no flag or msg. The fields are
 * package-private, so same-package code can bypass the setters; nothing here checks their content,
 * and unset fields stay null.
 */
public class UpLoadTaskEntry {
	String jsonBilTaskRsltS;
	String jsonBilTaskRsltSS;
	String jsonBilTaskRsltSSSG;
	String jsonBilTaskRsltSSSP;
	String jsonBilTaskRsltSA;

	public String getJsonBilTaskRsltS() {
		return jsonBilTaskRsltS;
	}

	public void setJsonBilTaskRsltS(String jsonBilTaskRsltS) {
		this.jsonBilTaskRsltS = jsonBilTaskRsltS;
	}

	public String getJsonBilTaskRsltSS() {
		return jsonBilTaskRsltSS;
	}

	public void setJsonBilTaskRsltSS(String jsonBilTaskRsltSS) {
		this.jsonBilTaskRsltSS = jsonBilTaskRsltSS;
	}

	public String getJsonBilTaskRsltSSSG() {
		return jsonBilTaskRsltSSSG;
	}

	public void setJsonBilTaskRsltSSSG(String jsonBilTaskRsltSSSG) {
		this.jsonBilTaskRsltSSSG = jsonBilTaskRsltSSSG;
	}

	public String getJsonBilTaskRsltSSSP() {
		return jsonBilTaskRsltSSSP;
	}

	public void setJsonBilTaskRsltSSSP(String jsonBilTaskRsltSSSP) {
		this.jsonBilTaskRsltSSSP = jsonBilTaskRsltSSSP;
	}

	public String getJsonBilTaskRsltSA() {
		return jsonBilTaskRsltSA;
	}

	public void setJsonBilTaskRsltSA(String jsonBilTaskRsltSA) {
		this.jsonBilTaskRsltSA = jsonBilTaskRsltSA;
	}
}
