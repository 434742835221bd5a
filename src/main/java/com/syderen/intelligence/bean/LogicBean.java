/*
 * Serializable type with no fields; StatisticsBean lists it for logic reasoning.
 */
package com.syderen.intelligence.bean;

import java.io.Serializable;

//逻辑推理测试
public class LogicBean implements Serializable {

	private static final long serialVersionUID = 1L;

}
