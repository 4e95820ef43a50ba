/*
 * Adds a Datas payload and a systemTime value to the base flag and msg. systemTime reads 0 until
 * setSystemTime is called.
 */
package com.ts.bean;

/**
 * 结果的基础类
 *
 */
public class ResultDatas extends ResultBase {

	private static final long serialVersionUID = -4093259048201552052L;
	protected Datas datas;
	protected long systemTime;

	public Datas getDatas() {
		return datas;
	}

	public void setDatas(Datas datas) {
		this.datas = datas;
	}

	public long getSystemTime() {
		return systemTime;
	}

	public void setSystemTime(long systemTime) {
		this.systemTime = systemTime;
	}

}
