/*
 * Mutable record of one move. type has a setter but no getter, so only position and value can be
 * read back.
 */
package com.syderen.intelligence.bean;

/** 数独操作记录：区域、格子位置和填入的值（x 为未填） */
public class SudokuItemBean {
	private int type;
	private int position;
	private String value;

	public void setType(int type) {
		this.type = type;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
