/*
 * Mutable record of one efficiency test run: the mode and test type as strings, plus the question
 * total, elapsed time and counts of right and wrong answers as longs.
 */
package com.syderen.intelligence.bean;

/** 效率测试Bean */
public class EfficientBean {
	private String modle;// 模式：开心，手忙脚乱
	private long totalNo;// 题目总数
	private long time;// 时间
	private long right;// 做对的题
	private long error;// 做错的题
	private String type; // 测试的模式：速算能力、智力测评、精算能力

	/**
	 * Stores every value as given; it does not check that right plus error matches totalNo.
	 */
	public EfficientBean(String modle, long totalNo, long time, long right, long error, String type) {
		super();
		this.modle = modle;
		this.totalNo = totalNo;
		this.time = time;
		this.right = right;
		this.error = error;
		this.type = type;
	}

	/**
	 * Leaves both strings null and every count 0.
	 */
	public EfficientBean() {
		super();
	}

	public String getModle() {
		return modle;
	}

	public void setModle(String modle) {
		this.modle = modle;
	}

	public long getTotalNo() {
		return totalNo;
	}

	public void setTotalNo(long totalNo) {
		this.totalNo = totalNo;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public long getRight() {
		return right;
	}

	public void setRight(long right) {
		this.right = right;
	}

	public long getError() {
		return error;
	}

	public void setError(long error) {
		this.error = error;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
