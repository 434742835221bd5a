/*
 * Serializable outcome of one quotient question, a right/wrong flag with a double score, gathered
 * in StatisticsBean's division list; the empty constructor leaves the flag false and the score
 * 0.0.
 */
package com.syderen.intelligence.bean;

import java.io.Serializable;

public class DivisionBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean isRight;
	private double score;

	public DivisionBean() {
		super();
	}

	public DivisionBean(boolean isRight, double score) {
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
