/*
 * Checks a filled 5x5 grid given as 25 strings in row-major order; each string's first character
 * names its coloured region, 1 to 5, and the text from index 2 on is the entry. judge groups the
 * cells into five regions, five columns and five rows, tests each group the same way, and returns
 * a bean that stays successful only if all fifteen groups pass.
 */
package com.syderen.intelligence.data;

import android.content.Context;

import com.syderen.intelligence.bean.SudokuJudgeResultBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 据规则唯一性判断 */
public class RuleJudge {
	/**
	 * Expects at least 25 non-null strings of length two or more; a shorter array makes subList
	 * throw, and a shorter string makes charAt or substring throw.
	 */
	public static SudokuJudgeResultBean judge(Context context, String[] sudoku) {
		List<String> s1 = new ArrayList<String>(); // 绿色区域实现
		List<String> s2 = new ArrayList<String>();
		List<String> s3 = new ArrayList<String>();
		List<String> s4 = new ArrayList<String>();
		List<String> s5 = new ArrayList<String>();
		// A cell whose first character is not 1 to 5 joins no region list, so it is checked only
		// in its row and column.
		for (int i = 0; i < sudoku.length; i++) {
			if (sudoku[i].charAt(0) == '1') {
				s1.add(sudoku[i]);
			}
			if (sudoku[i].charAt(0) == '2') {
				s2.add(sudoku[i]);
			}
			if (sudoku[i].charAt(0) == '3') {
				s3.add(sudoku[i]);
			}
			if (sudoku[i].charAt(0) == '4') {
				s4.add(sudoku[i]);
			}
			if (sudoku[i].charAt(0) == '5') {
				s5.add(sudoku[i]);
			}
		}

		List<String> r1 = new ArrayList<String>(); // 列的实现
		List<String> r2 = new ArrayList<String>();
		List<String> r3 = new ArrayList<String>();
		List<String> r4 = new ArrayList<String>();
		List<String> r5 = new ArrayList<String>();
		// Index modulo 5 gives the column: index 7 gives 7 % 5 = 2, so cell 7 goes to r3, the
		// third column.
		for (int i = 0; i < sudoku.length; i++) {
			if (i % 5 == 0) {
				r1.add(sudoku[i]);
			} else if (i % 5 == 1) {
				r2.add(sudoku[i]);
			} else if (i % 5 == 2) {
				r3.add(sudoku[i]);
			} else if (i % 5 == 3) {
				r4.add(sudoku[i]);
			} else if (i % 5 == 4) {
				r5.add(sudoku[i]);
			}
		}

		/* 行的实现 */
		List<String> vs = Arrays.asList(sudoku);
		// Each row is a five-element view over the array; index 12 falls in c3 because 10 <= 12 <
		// 15.
		List<String> c1 = vs.subList(0, 5);
		List<String> c2 = vs.subList(5, 10);
		List<String> c3 = vs.subList(10, 15);
		List<String> c4 = vs.subList(15, 20);
		List<String> c5 = vs.subList(20, 25);

		SudokuJudgeResultBean bean = new SudokuJudgeResultBean();
		// Success starts true, and each failing check clears it and overwrites the message, so the
		// message names the last failing group in the order regions, columns, rows.
		bean.setSuccess(true);
		if (!judgeUnit(s1)) {
			bean.setSuccess(false);
			bean.setErrMsg("绿色区域数字填充错误！");
		}
		if (!judgeUnit(s2)) {
			bean.setSuccess(false);
			bean.setErrMsg("蓝色区域数字填充错误！");
		}
		if (!judgeUnit(s3)) {
			bean.setSuccess(false);
			bean.setErrMsg("橙色区域数字填充错误！");
		}
		if (!judgeUnit(s4)) {
			bean.setSuccess(false);
			bean.setErrMsg("黄色区域数字填充错误！");
		}
		if (!judgeUnit(s5)) {
			bean.setSuccess(false);
			bean.setErrMsg("红色区域数字填充错误！");
		}
		if (!judgeRowAndColumn(r1)) {
			bean.setSuccess(false);
			bean.setErrMsg("第1列数字填充错误！");
		}
		if (!judgeRowAndColumn(r2)) {
			bean.setSuccess(false);
			bean.setErrMsg("第2列数字填充错误！");
		}
		if (!judgeRowAndColumn(r3)) {
			bean.setSuccess(false);
			bean.setErrMsg("第3列数字填充错误！");
		}
		if (!judgeRowAndColumn(r4)) {
			bean.setSuccess(false);
			bean.setErrMsg("第4列数字填充错误！");
		}
		if (!judgeRowAndColumn(r5)) {
			bean.setSuccess(false);
			bean.setErrMsg("第5列数字填充错误！");
		}
		if (!judgeRowAndColumn(c1)) {
			bean.setSuccess(false);
			bean.setErrMsg("第1行数字填充错误！");
		}
		if (!judgeRowAndColumn(c2)) {
			bean.setSuccess(false);
			bean.setErrMsg("第2行数字填充错误！");
		}
		if (!judgeRowAndColumn(c3)) {
			bean.setSuccess(false);
			bean.setErrMsg("第3行数字填充错误！");
		}
		if (!judgeRowAndColumn(c4)) {
			bean.setSuccess(false);
			bean.setErrMsg("第4行数字填充错误！");
		}
		if (!judgeRowAndColumn(c5)) {
			bean.setSuccess(false);
			bean.setErrMsg("第5行数字填充错误！");
		}

		return bean;
	}

	// -------------------------这里是被调用的方法------------------------
	/**
	 * 各颜色区域规则判断
	 * 
	 * @param list
	 *            接收的内容
	 */
	private static boolean judgeUnit(List<String> list) {
		// Joins every entry text and passes if each digit 1 to 5 appears somewhere in it: entries
		// 1,2,3,4,5 give 12345 and pass, while 1,1,3,4,5 give 11345, lack 2 and fail.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			sb.append((list.get(i)).substring(2));
		}
		String s = sb.toString();
		return s.contains("1") && s.contains("2") && s.contains("3")
				&& s.contains("4") && s.contains("5");
	}

	/**
	 * 各行或列规则判断
	 * 
	 * @param list
	 *            接收的内容
	 */
	private static boolean judgeRowAndColumn(List<String> list) {
		// Same joined-text test as judgeUnit, applied to one row or one column.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			sb.append((list.get(i)).substring(2));
		}
		String s = sb.toString();
		return s.contains("1") && s.contains("2") && s.contains("3")
				&& s.contains("4") && s.contains("5");
	}

}
