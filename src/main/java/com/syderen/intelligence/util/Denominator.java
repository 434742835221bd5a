package com.syderen.intelligence.util;

/**
 * 短除法求最大公约数
 */
public class Denominator {

	/**
	 * Divides all the numbers by a prime while it divides every one of them, and multiplies those
	 * primes: 12, 18 gives 2 * 3 = 6. Throws for an empty array or a number below 1.
	 */
	public static int shortDivision(int[] numbers) throws Exception {
		if (numbers.length == 0) {
			throw new Exception("no numbers");
		}
		int[] rest = numbers.clone();
		int min = Integer.MAX_VALUE;
		for (int n : rest) {
			if (n < 1) {
				throw new Exception("not a positive number: " + n);
			}
			min = Math.min(min, n);
		}
		int divisor = 1;
		for (int p = 2; p <= min; p++) {
			while (dividesAll(p, rest)) {
				for (int i = 0; i < rest.length; i++) {
					rest[i] /= p;
				}
				min /= p;
				divisor *= p;
			}
		}
		return divisor;
	}

	private static boolean dividesAll(int p, int[] numbers) {
		for (int n : numbers) {
			if (n % p != 0) {
				return false;
			}
		}
		return true;
	}
}
