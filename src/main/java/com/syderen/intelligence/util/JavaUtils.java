/*
 * Static helpers for sharing text through the system chooser, drawing games at random without
 * repeats, routing calls to the countdown or count-times activity by MyApp's model type, and
 * keeping scores within a range. getRandomGame and setIsRandom share two parallel static arrays:
 * gameClass holds the fragment classes, and isRandom marks which ones have been handed out this
 * round. setIsRandom replaces both arrays, so the pool becomes the given categories with none
 * marked.
 */
package com.syderen.intelligence.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syderen.intelligence.CountTimesActivity;
import com.syderen.intelligence.CountdownActivity;
import com.syderen.intelligence.MyApp;
import com.syderen.intelligence.bean.CategoryBean;
import com.syderen.intelligence.fragment.CommonDivisorFragment;
import com.syderen.intelligence.fragment.CommonMultiFragment;
import com.syderen.intelligence.fragment.DivisionFragment;
import com.syderen.intelligence.fragment.MultiFragment;
import com.syderen.intelligence.fragment.Point24Fragment;
import com.syderen.intelligence.fragment.PrimeFragment;
import com.syderen.intelligence.fragment.SudokuFragment;

import java.util.List;
import java.util.Random;

/**
 * 综合用到的方法
 * 
 */
public class JavaUtils {

	/**
	 * 用来存放智能所有的游戏
	 */
	private static Class[] gameClass = { Point24Fragment.class,
			SudokuFragment.class, MultiFragment.class, DivisionFragment.class, CommonDivisorFragment.class, CommonMultiFragment.class, PrimeFragment.class};
	/**
	 * 用来判断是否获取过的数组
	 */
	private static boolean[] isRandom = new boolean[7];

	/**
	 * 分享
	 */
	public static void sendShare(Context contxt, String message) {
		
		 	Intent intent=new Intent(Intent.ACTION_SEND); 
	        intent.setType("text/plain"); 
	        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
	        intent.putExtra(Intent.EXTRA_TEXT, message);
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        // The chooser uses the shared message itself as its title, not the subject.
	        contxt.startActivity(Intent.createChooser(intent, message));
	}

	/***
	 * 随机获取一个未获取过的游戏
	 */
	public static Class getRandomGame() {
		int i;
		// Once every game has been used, all marks are cleared so a new round begins before
		// drawing.
		if (isAllRight()) {
			setAllClearRight();
		}
		Random random = new Random();
		// A random index is tried first; if it is already used, the first unused index in array
		// order is taken instead, so the fallback is not random. With marks at 0 and 3, drawing 3
		// returns index 1.
		i = random.nextInt(gameClass.length);
		if (!isRandom[i]) {
			isRandom[i] = true;
			return gameClass[i];
		} else {
			i = getIndex();
			isRandom[i] = true;
			return gameClass[i];
		}
	}

	/**
	 * 根据传入的类别设置可选的游戏
	 * 
	 * @param category
	 */
	public static void setIsRandom(List<CategoryBean> category) {
		// Both arrays are rebuilt together so their indexes line up; the list must hold at least
		// one category, because Random.nextInt rejects a bound of zero.
		gameClass = new Class[category.size()];
		isRandom = new boolean[category.size()];
		for (int i = 0; i < category.size(); i++) {
			gameClass[i] = category.get(i).getFunctClass();
			isRandom[i] = false;
		}
	}

	/**
	 * 返回第一个为false;
	 * 
	 * @return
	 */
	private static int getIndex() {
		int length = isRandom.length;
		for (int i = 0; i < length; i++) {
			if (!isRandom[i]) {
				return i;
			}
		}
		// Reached only when no slot is free; marks are cleared and index 0 is returned for the
		// caller to mark.
		setAllClearRight();
		return 0;
	}

	/**
	 * 判断是否所有都是true;
	 * 
	 * @return
	 */
	private static boolean isAllRight() {
		int length = isRandom.length;
		for (int i = 0; i < length; i++) {
			if (!isRandom[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 设置都是false;
	 */
	private static void setAllClearRight() {
		int length = isRandom.length;
		for (int i = 0; i < length; i++) {
			isRandom[i] = false;
		}
	}

	/**
	 * 根据智能模块判断class的转换 计时和定时
	 * 
	 */
	public static void changeFragmentGame(Context context) {
		// The context must be the activity that matches the model type, or the cast throws
		// ClassCastException; any other model type does nothing.
		if (MyApp.getInstance().getModle_type() == Constant.CONTROL_TIME) {
			((CountdownActivity) context).changeFragmentGame();
		} else if (MyApp.getInstance().getModle_type() == Constant.CONTROL_TIMES) {
			((CountTimesActivity) context).changeFragmentGame();
		}
	}

	/**
	 * 设置Activity的标题
	 * 
	 * @param myApp
	 * @param time
	 *            标题数组
	 * @param times
	 *            标题数组
	 * @param category
	 *            设置当前获取的单机
	 */
	public static void setActivityTitle(MyApp myApp, Activity activity,
			String[] time, String[] times, int category) {
		if (Constant.CONTROL_TIME == myApp.getModle_type()) {
			CountdownActivity activtyNow = (CountdownActivity) activity;
			// category must be a valid index into the title array for the current mode.
			activtyNow.setTitle(time[category]);
		} else if (Constant.CONTROL_TIMES == myApp.getModle_type()) {
			CountTimesActivity activtyNow = (CountTimesActivity) activity;
			activtyNow.setTitle(times[category]);
		}
	}

	/**
	 * 获取比例分数
	 * 
	 * @param rightTimes
	 *            加分次数
	 * @param errorTimes
	 *            扣分次数
	 * @param topScore
	 *            总分
	 * @param numRight
	 *            正确加的分
	 * @param numError
	 *            错误扣的分
	 * @return
	 */
	public static double getScoreResult(long rightTimes,
			long errorTimes, int topScore, double numRight,
			double numError) {
		double resultScore = 0.0;
		// Right answers add numRight each and wrong ones subtract numError each, starting from
		// zero.
		resultScore = BasicArithmetic.add(resultScore, rightTimes * numRight);
		resultScore = BasicArithmetic.sub(resultScore, errorTimes
				* numError);
		// 限制在0到总分之间
		if (resultScore <= 0.0) {
			// A negative total becomes zero: for Sudoku, 5 right and 3 wrong give 0.5 − 0.9 =
			// −0.4, which is returned as 0.0.
			resultScore = 0.0;
		} else if (resultScore >= topScore) {
			// topScore caps the result from above.
			resultScore = topScore;
		}
		return resultScore;
	}
}
