package com.syderen.intelligence.util;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 24点求解: combines the numbers two at a time with + - * / in exact fractions and keeps the
 * expressions, each number used once, that come to 24.
 */
public class Game24 {

	private final Set<String> answers = new LinkedHashSet<String>();
	private boolean findAll;

	/**
	 * @param findAll true collects every solution, false stops at the first one
	 * @return the solutions, empty when there is none
	 */
	public Set<String> start(int[] numbers, boolean findAll) {
		this.findAll = findAll;
		answers.clear();
		long[] num = new long[numbers.length];
		long[] den = new long[numbers.length];
		String[] expr = new String[numbers.length];
		for (int i = 0; i < numbers.length; i++) {
			num[i] = numbers[i];
			den[i] = 1;
			expr[i] = String.valueOf(numbers[i]);
		}
		solve(num, den, expr, numbers.length);
		return answers;
	}

	private void solve(long[] num, long[] den, String[] expr, int n) {
		if (n == 1) {
			if (num[0] == 24 * den[0]) {
				String e = expr[0];
				answers.add(e.startsWith("(") ? e.substring(1, e.length() - 1) : e);
			}
			return;
		}
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				if (i == j || (!findAll && !answers.isEmpty())) {
					continue;
				}
				long[] num2 = new long[n - 1];
				long[] den2 = new long[n - 1];
				String[] expr2 = new String[n - 1];
				int k = 0;
				for (int m = 0; m < n; m++) {
					if (m != i && m != j) {
						num2[k] = num[m];
						den2[k] = den[m];
						expr2[k++] = expr[m];
					}
				}
				for (char op : new char[] { '+', '-', '*', '/' }) {
					// + and * are symmetric: each pair is tried once for them
					if ((op == '+' || op == '*') && i > j) {
						continue;
					}
					long a = num[i], b = den[i], c = num[j], d = den[j];
					if (op == '+') {
						num2[k] = a * d + c * b;
						den2[k] = b * d;
					} else if (op == '-') {
						num2[k] = a * d - c * b;
						den2[k] = b * d;
					} else if (op == '*') {
						num2[k] = a * c;
						den2[k] = b * d;
					} else if (c != 0) {
						num2[k] = a * d;
						den2[k] = b * c;
					} else {
						continue;
					}
					expr2[k] = "(" + expr[i] + op + expr[j] + ")";
					solve(num2, den2, expr2, n - 1);
				}
			}
		}
	}
}
