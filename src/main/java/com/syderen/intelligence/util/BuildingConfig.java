/*
 * Holds one compile-time flag, DEBUG, which is set to true.
 */
package com.syderen.intelligence.util;

public class BuildingConfig {
	// 调试状态
	public final static boolean DEBUG = true;

}
