/*
 * Records one sudoku question: the starting grid and the grid after completion as string arrays,
 * whether it was right, its score and an error message.
 */
package com.syderen.intelligence.bean;

import java.io.Serializable;

public class SudokuBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Both arrays are stored and returned by reference, so edits made by a caller change the
	 * bean's contents.
	 */
	private String[] sodukuData;// 数独原始数据
	private String[] completeData;// 数独完成后的数据
	private boolean isRight;
	private double score;
	private String errMsg;// 错误提示

	public String[] getSodukuData() {
		return sodukuData;
	}

	public void setSodukuData(String[] sodukuData) {
		this.sodukuData = sodukuData;
	}

	public String[] getCompleteData() {
		return completeData;
	}

	public void setCompleteData(String[] completeData) {
		this.completeData = completeData;
	}

	public boolean isRight() {
		return isRight;
	}

	public void setRight(boolean isRight) {
		this.isRight = isRight;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

}
