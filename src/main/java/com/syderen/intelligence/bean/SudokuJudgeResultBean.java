/*
 * The tests read errMsg only when success is false, where it holds the failure text.
 */
package com.syderen.intelligence.bean;

/** 数独判断结果 */
public class SudokuJudgeResultBean {
	private boolean success;
	private String errMsg;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

}
