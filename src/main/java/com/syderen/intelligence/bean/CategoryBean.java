/*
 * Mutable holder pairing a question-type label with a Class object and a selection flag; selection
 * starts false and changes only through setSelected.
 */
package com.syderen.intelligence.bean;

public class CategoryBean {

	private String type; // 题目类型
	/**
	 * Raw Class, so any class object fits; nothing here instantiates or checks it.
	 */
	private Class functClass;
	private boolean isSelected;

	public CategoryBean() {
		super();
	}

	public CategoryBean(String type, Class functClass) {
		super();
		this.type = type;
		this.functClass = functClass;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Class getFunctClass() {
		return functClass;
	}

	public void setFunctClass(Class functClass) {
		this.functClass = functClass;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

}
