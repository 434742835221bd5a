/*
 * Serializable result of one 24-point question, an is-right flag and a double score, kept in
 * StatisticsBean's 24-point list; a bean built without arguments starts as false and 0.0.
 */
package com.syderen.intelligence.bean;

import java.io.Serializable;

//24点
public class Point24Bean implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean isRight;
	private double score;

	public Point24Bean() {
		super();
	}

	public Point24Bean(boolean isRight, double score) {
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
