/*
 * Each value goes through BigDecimal.valueOf, which uses the double's shortest decimal form,
 * before the exact result is rounded back to double.
 */
package com.syderen.intelligence.util;

import java.math.BigDecimal;

/**
 * Exact decimal addition and subtraction, so 0.1 + 0.2 gives 0.3.
 */
public class BasicArithmetic {

	public static double add(double v1, double v2) {
		return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
	}

	public static double sub(double v1, double v2) {
		return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
	}
}
