package com.syderen.intelligence.bean;

import java.io.Serializable;

/**
 * One row of the subject table: a type code "1" to "7" with its right and wrong totals, plus the
 * name and score that the statistics screen fills in for display.
 */
public class AllDataBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String type;
	private long rightData;
	private long errorData;
	private String name;
	private double accuracy;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public long getRightData() {
		return rightData;
	}

	public void setRightData(long rightData) {
		this.rightData = rightData;
	}

	public long getErrorData() {
		return errorData;
	}

	public void setErrorData(long errorData) {
		this.errorData = errorData;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getAccuracy() {
		return accuracy;
	}

	public void setAccuracy(double accuracy) {
		this.accuracy = accuracy;
	}

}
