/*
 * Serializable right/wrong flag plus double score; StatisticsBean gathers these in its multiList,
 * and the empty constructor yields false with a score of 0.0.
 */
package com.syderen.intelligence.bean;

import java.io.Serializable;

// 2、3、5的倍数判断共用
public class MultiBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean isRight;
	private double score;

	public MultiBean() {
		super();
	}

	public MultiBean(boolean isRight, double score) {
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
