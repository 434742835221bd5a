/*
 * Holds a name, a score kept as a String rather than a number, and long counts of right and wrong
 * answers.
 */
package com.syderen.intelligence.bean;

/** 排行榜Bean */
public class ScoreBean {
	private String name;
	/**
	 * Kept as text, so any formatting of the number is up to whoever builds the bean.
	 */
	private String score;
	private long rightData;
	private long wrongData;

	/**
	 * Leaves name and score null and both counts 0.
	 */
	public ScoreBean() {
		super();
	}

	public ScoreBean(String name, String score, long rightData, long wrongData) {
		super();
		this.name = name;
		this.score = score;
		this.rightData = rightData;
		this.wrongData = wrongData;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public long getRightData() {
		return rightData;
	}

	public void setRightData(long rightData) {
		this.rightData = rightData;
	}

	public long getWrongData() {
		return wrongData;
	}

	public void setWrongData(long wrongData) {
		this.wrongData = wrongData;
	}

}
