/*
 * Serializable result of one common-multiple question, an is-right flag and a double score,
 * collected in StatisticsBean's common-multiple list; a bean built without arguments starts as
 * false and 0.0.
 */
package com.syderen.intelligence.bean;

import java.io.Serializable;

public class CommonMultiBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean isRight;
	private double score;

	public CommonMultiBean() {
		super();
	}

	public CommonMultiBean(boolean isRight, double score) {
		super();
		this.isRight = isRight;
		this.score = score;
	}

	public boolean isRight() {
		return isRight;
	}

	public void setRight(boolean isRight) {
		this.isRight = isRight;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

}
