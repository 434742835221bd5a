package com.syderen.intelligence.util;

/**
 * Values shared across the app. SERIAL_NO_1 to SERIAL_NO_7 are string values stored under
 * SERIAL_KEY. CONTROL_TIME and CONTROL_TIMES are compared with MyApp's model type to pick
 * CountdownActivity or CountTimesActivity. Each game has three values: points added per right
 * answer, points taken per wrong one, and seconds per question. The result and statistics screens
 * pass all three to JavaUtils.getScoreResult, the third as its top score. For 24 points, 10 right and 2 wrong give 10 × 0.01 − 2 × 0.03 = 0.04.
 */
public class Constant {
	/**
	 * 智能序号键
	 */
	public static final String SERIAL_KEY = "key";
	/**
	 * 单机序号
	 */
	public static final String SERIAL_NO_1 = "1";
	/**
	 * 计时序号
	 */
	public static final String SERIAL_NO_2 = "2";
	/**
	 * 定时序号
	 */
	public static final String SERIAL_NO_3 = "3";
	/**
	 * 关于序号
	 */
	public static final String SERIAL_NO_4 = "4";
	/**
	 * 设置序号
	 */
	public static final String SERIAL_NO_5 = "5";
	/**
	 * 分享序号
	 */
	public static final String SERIAL_NO_6 = "6";
	/**
	 * 帮助序号
	 */
	public static final String SERIAL_NO_7 = "7";
	
	// 定时 和 计时 使用常量 ***********************************************
	// 计时标题使用的category
	public static final int CONTROL_TIME_TITLE = 3;
	// 定时标题使用的category
	public static final int CONTROL_TIMES_TITLE = 4;
	// 只是控制使用的
	public static final int CONTROL_TIME = 1;
	// 只是控制使用的
	public static final int CONTROL_TIMES = 2;
	// 只是controlgameFragment使用的,用来控制定时和计时不同的问题
	public static final int CONTROL_CATEGORY = 0;
	
	// 24点常量*****************************************************
	// 24点游戏正确加的空
	public static final double PINT_24_RIGHTH = 0.01;
	// 24点游戏错误扣的空
	public static final double PINT_24_WRONG = 0.03;
	// 每道题做的时间(秒）
	public static final int PINT_24 = 20;
	
	// 数独游戏常量**********************************************
	// 正确所拱数独加的分 
	public static final double PINT_SHUODU_RIGHT = 0.1;;
	// 数独做错误扣的分
	public static final double PINT_SHUODU_WRONG = 0.3;
	// 每道题做的时间 （秒）
	public static final int PINT_SHUODU = 15;
	
	// 多位乘一位 游戏常量***************************************
	/**
	 * 正确所拱多位乘一位  加的分 
	 */
	public static final double PINT_MULT_RIGHT = 0.01;
	/**
	 * 多位乘一位  错误扣的分
	 */
	public static final double PINT_MULT_ERROR = 0.03;
	/**
	 * 每道题做的时间 （秒）
	 */
	public static final int PINT_MULT = 20;
	
	
	
	// 多位除以一位 游戏常量***************************************
	/**
	 * 正确所拱 多位除以一位 加的分 
	 */
	public static final double PINT_DIVI_RIGHT = 0.01;
	/**
	 * 多位除以一位  错误扣的分
	 */
	public static final double PINT_DIVI_ERROR = 0.03;
	/**
	 * 每道题做的时间 （秒）
	 */
	public static final int PINT_DIVI = 20;
	
	// 同时一位乘以一位 游戏常量***************************************
	/**
	 * 正确所拱 同时一位乘以一位 加的分 
	 */
	public static final double PINT_COMMP_MUL_RIGHT = 0.01;
	/**
	 * 同时一位乘以一位  错误扣的分
	 */
	public static final double PINT_COMM_MUL_ERROR = 0.03;
	/**
	 * 每道题做的时间 （秒）
	 */
	public static final int PINT_COMM_MUL = 5;
	
	// 同除以一位 游戏常量***************************************
	/**
	 * 正确所拱 同除以一位 加的分 
	 */
	public static final double PINT_COMM_DIVI_RIGHT = 0.01;
	/**
	 * 同除以一位  错误扣的分
	 */
	public static final double PINT_COMM_DIVI_ERROR = 0.03;
	/**
	 * 每道题做的时间 （秒）
	 */
	public static final int PINT_COMM_DIVI = 10;
	
	// 质数合合数 游戏常量***************************************
	/**
	 * 正确所拱 质数合数 加的分 
	 */
	public static final double PINT_PRIME_RIGHT = 0.01;
	/**
	 * 质数合数  错误扣的分
	 */
	public static final double PINT_PRIME_ERROR = 0.03;
	/**
	 * 每道题做的时间 （秒）
	 */
	public static final int PINT_PRIME = 10;
}
