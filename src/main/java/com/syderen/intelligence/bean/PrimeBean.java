/*
 * Serializable outcome of one prime-factor question, a right/wrong flag with a double score,
 * collected in StatisticsBean's prime list; the no-arg constructor gives false and 0.0.
 */
package com.syderen.intelligence.bean;

import java.io.Serializable;

// 质因数
public class PrimeBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean isRight;
	private double score;

	public PrimeBean() {
		super();
	}

	public PrimeBean(boolean isRight, double score) {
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
