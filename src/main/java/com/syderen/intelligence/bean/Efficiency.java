/*
 * The four string fields are set once in the constructor and can only be read back through
 * getters, so an instance never changes.
 */
package com.syderen.intelligence.bean;

/** 效率查询条件：模式、题目总数、时间、类型 */
public class Efficiency {
	private String modle;
	private String totalNo;
	private String time;
	private String type;

	public Efficiency(String modle, String totalNo, String time, String type) {
		super();
		this.modle = modle;
		this.totalNo = totalNo;
		this.time = time;
		this.type = type;
	}

	public String getModle() {
		return modle;
	}

	public String getTotalNo() {
		return totalNo;
	}

	public String getTime() {
		return time;
	}

	public String getType() {
		return type;
	}

}
