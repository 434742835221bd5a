/*
 * JUnit checks of the game logic: Calculator's precedence and error values, Game24's answers
 * evaluated again through Calculator, and Denominator's short division. RuleJudge's messages are
 * checked on puzzle 0, which PracticeModeTest.solve solves before the test alters the solution.
 */
package com.syderen.intelligence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syderen.intelligence.bean.SudokuJudgeResultBean;
import com.syderen.intelligence.data.RuleJudge;
import com.syderen.intelligence.data.SudokuData;
import com.syderen.intelligence.util.Calculator;
import com.syderen.intelligence.util.Denominator;
import com.syderen.intelligence.util.Game24;

import org.junit.Test;

import java.util.Arrays;
import java.util.Set;

/** The rules the practice games rest on. */
public class GameRulesTest {

	@Test
	public void calculatorKeepsPrecedenceAndFlagsUnpairedBrackets() {
		// 8/3 is not exact in double, hence the tolerance: 3-8/3 is 1/3, and 8 divided by that
		// gives 24.
		assertEquals(24, Calculator.calc("8/(3-8/3)"), 1e-6);
		assertEquals(12, Calculator.calc("2*2*3"), 0);
		assertEquals(2, Calculator.calc("5000/2500"), 0);
		assertEquals(14, Calculator.calc("2+3*4"), 0);
		assertEquals(1, Calculator.calc("10-6-3"), 0);
		assertEquals(20, Calculator.calc("( 2+3 )*4"), 0);
		// Unpaired brackets return BRACKET_ERROR, which the test reads as any value below -9999.
		assertTrue(Calculator.calc("(2+3*4") < -9999);
		assertTrue(Calculator.calc("2+3)*(4") < -9999);
		assertTrue(Double.isNaN(Calculator.calc("2+*3")));
		// The brackets are balanced but two groups sit side by side; parsing stops after the first
		// group, so the result is NaN.
		assertTrue(Double.isNaN(Calculator.calc("(2)(3)")));
	}

	@Test
	public void game24FindsOnlyExactSolutions() {
		Set<String> all = new Game24().start(new int[] { 3, 3, 8, 8 }, true);
		assertFalse(all.isEmpty());
		for (String expression : all) {
			assertEquals(expression, 24, Calculator.calc(expression), 1e-6);
			// Everything except digits is stripped, so each answer must use 3, 3, 8 and 8 exactly
			// once.
			char[] digits = expression.replaceAll("\\D", "").toCharArray();
			Arrays.sort(digits);
			assertEquals("3388", new String(digits));
		}
		Set<String> first = new Game24().start(new int[] { 1, 2, 3, 4 }, false);
		assertEquals(1, first.size());
		// The test expects an empty set, not null, for hands with no solution.
		assertTrue(new Game24().start(new int[] { 1, 1, 1, 1 }, true).isEmpty());
		assertTrue(new Game24().start(new int[] { 13, 13, 13, 13 }, true).isEmpty());
	}

	@Test
	public void denominatorDividesByCommonPrimes() throws Exception {
		assertEquals(6, Denominator.shortDivision(new int[] { 12, 18 }));
		assertEquals(6, Denominator.shortDivision(new int[] { 12, 18, 30 }));
		// 15 and 16 share no prime, so the divisor stays at 1.
		assertEquals(1, Denominator.shortDivision(new int[] { 15, 16 }));
		// 32 = 2^5, 48 = 2^4*3 and 64 = 2^6 share 2 four times, giving 16.
		assertEquals(16, Denominator.shortDivision(new int[] { 32, 48, 64 }));
		try {
			Denominator.shortDivision(new int[] { 12, 0 });
			fail();
		} catch (Exception expected) {
		}
	}

	/**
	 * Keeps the region prefix of each cell, its first two characters such as "5,", and appends the
	 * digit, which gives the form RuleJudge reads.
	 */
	private static String[] filled(String[] puzzle, int[] values) {
		String[] cells = new String[25];
		for (int i = 0; i < 25; i++) {
			cells[i] = puzzle[i].substring(0, 2) + values[i];
		}
		return cells;
	}

	@Test
	public void ruleJudgeNamesTheBrokenRegionColumnOrRow() {
		String[] puzzle = SudokuData.SudokuArray[0];
		int[] solution = PracticeModeTest.solve(puzzle);
		assertTrue(RuleJudge.judge(null, filled(puzzle, solution)).isSuccess());

		// swapping two cells of one row keeps that row but breaks their columns (and maybe regions)
		int[] swapped = solution.clone();
		// Cells 20 and 21 open the last row, in columns 1 and 2. In puzzle 0 both lie in region 4,
		// so only the two columns break.
		swapped[20] = solution[21];
		swapped[21] = solution[20];
		SudokuJudgeResultBean result = RuleJudge.judge(null, filled(puzzle, swapped));
		assertFalse(result.isSuccess());
		assertEquals("第2列数字填充错误！", result.getErrMsg());

		// swapping two cells of one column breaks the two rows; rows are checked last
		int[] rows = solution.clone();
		// Cells 0 and 5 are stacked in column 1, so that column still holds 1 to 5.
		rows[0] = solution[5];
		rows[5] = solution[0];
		assertEquals("第2行数字填充错误！", RuleJudge.judge(null, filled(puzzle, rows)).getErrMsg());

		// a Latin square whose regions are not kept: every row and column right, a region wrong
		int[] latin = new int[25];
		for (int i = 0; i < 25; i++) {
			// Cell i gets (row + column) mod 5 + 1, so the second row reads 2,3,4,5,1 and every
			// row and column is a permutation of 1 to 5.
			latin[i] = (i / 5 + i % 5) % 5 + 1;
		}
		result = RuleJudge.judge(null, filled(puzzle, latin));
		assertFalse(result.isSuccess());
		// The test does not say which region fails; any of the five colour names is accepted.
		assertTrue(result.getErrMsg(), result.getErrMsg().matches("(绿|蓝|橙|黄|红)色区域数字填充错误！"));
	}
}
