/*
 * Recursive-descent parser. calc strips spaces and counts bracket depth to reject unpaired
 * brackets. Then expression, term and factor read the string left to right through the shared
 * cursor pos.
 */
package com.syderen.intelligence.util;

/**
 * Evaluates an infix expression of whole numbers with + - * / and brackets, with the usual
 * precedence. Brackets that don't pair give BRACKET_ERROR; any other malformed input gives NaN.
 */
public class Calculator {
	/** Below -9999, the value callers read as unpaired brackets. */
	public static final double BRACKET_ERROR = -99999;

	private final String s;
	/**
	 * Cursor into s that each parse method advances; calc compares it with the length to catch
	 * leftover text.
	 */
	private int pos = 0;

	private Calculator(String s) {
		this.s = s;
	}

	public static double calc(String expression) {
		String s = expression.replace(" ", "");
		int depth = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == '(') {
				depth++;
			} else if (s.charAt(i) == ')' && --depth < 0) {
				return BRACKET_ERROR;
			}
		}
		if (depth != 0) {
			return BRACKET_ERROR;
		}
		Calculator c = new Calculator(s);
		try {
			double value = c.expression();
			// Unread text means the input had trailing characters. For example, "(2)(3)" stops
			// after "(2)" and gives NaN.
			return c.pos == s.length() ? value : Double.NaN;
		} catch (IllegalArgumentException e) {
			return Double.NaN;
		}
	}

	private double expression() {
		double value = term();
		// The loop folds from the left, so 10-6-3 is (10-6)-3 = 1.
		while (pos < s.length() && (s.charAt(pos) == '+' || s.charAt(pos) == '-')) {
			value = s.charAt(pos++) == '+' ? value + term() : value - term();
		}
		return value;
	}

	private double term() {
		double value = factor();
		while (pos < s.length() && (s.charAt(pos) == '*' || s.charAt(pos) == '/')) {
			// Division by zero gives an infinity or NaN rather than an exception.
			value = s.charAt(pos++) == '*' ? value * factor() : value / factor();
		}
		return value;
	}

	private double factor() {
		if (pos < s.length() && s.charAt(pos) == '(') {
			pos++;
			double value = expression();
			if (pos >= s.length() || s.charAt(pos++) != ')') {
				throw new IllegalArgumentException(") expected at " + pos);
			}
			return value;
		}
		int start = pos;
		// Only digits are read, so a leading minus or a decimal point makes calc return NaN.
		while (pos < s.length() && Character.isDigit(s.charAt(pos))) {
			pos++;
		}
		if (start == pos) {
			throw new IllegalArgumentException("number expected at " + pos);
		}
		return Double.parseDouble(s.substring(start, pos));
	}
}
