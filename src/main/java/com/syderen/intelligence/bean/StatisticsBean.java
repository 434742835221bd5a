/*
 * Collects the results of one whole session: a total time plus one list per question kind, each
 * holding the per-question result beans defined alongside it. Every list is null until its setter
 * runs, and each setter keeps the caller's list itself, so later changes to that list show through
 * the getter.
 */
package com.syderen.intelligence.bean;

import java.io.Serializable;
import java.util.List;

/**
 * All element types are Serializable, but serializing a whole instance also needs each stored List
 * to be a serializable implementation such as ArrayList.
 */
public class StatisticsBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private long time;// 总用时
	private List<Point24Bean> point24List;// 24点
	private List<SudokuBean> sudokuList;// 数独
	private List<MultiBean> multiList;// 2、3、5判断集合
	private List<DivisionBean> divisionList;// 求商
	private List<CommonDivisorBean> commonDivisorList;// 求公因数
	private List<CommonMultiBean> commonMultiList;// 求公倍数
	private List<PrimeBean> primeList;// 质因数
	/**
	 * LogicBean has no fields, so this list can record only how many logic items there were.
	 */
	private List<LogicBean> logicList; // 逻辑推理

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public List<Point24Bean> getPoint24List() {
		return point24List;
	}

	public void setPoint24List(List<Point24Bean> point24List) {
		this.point24List = point24List;
	}

	public List<SudokuBean> getSudokuList() {
		return sudokuList;
	}

	public void setSudokuList(List<SudokuBean> sudokuList) {
		this.sudokuList = sudokuList;
	}

	public List<MultiBean> getMultiList() {
		return multiList;
	}

	public void setMultiList(List<MultiBean> multiList) {
		this.multiList = multiList;
	}

	public List<DivisionBean> getDivisionList() {
		return divisionList;
	}

	public void setDivisionList(List<DivisionBean> divisionList) {
		this.divisionList = divisionList;
	}

	public List<CommonDivisorBean> getCommonDivisorList() {
		return commonDivisorList;
	}

	public void setCommonDivisorList(List<CommonDivisorBean> commonDivisorList) {
		this.commonDivisorList = commonDivisorList;
	}

	public List<CommonMultiBean> getCommonMultiList() {
		return commonMultiList;
	}

	public void setCommonMultiList(List<CommonMultiBean> commonMultiList) {
		this.commonMultiList = commonMultiList;
	}

	public List<PrimeBean> getPrimeList() {
		return primeList;
	}

	public void setPrimeList(List<PrimeBean> primeList) {
		this.primeList = primeList;
	}

	public List<LogicBean> getLogicList() {
		return logicList;
	}

	public void setLogicList(List<LogicBean> logicList) {
		this.logicList = logicList;
	}

}
