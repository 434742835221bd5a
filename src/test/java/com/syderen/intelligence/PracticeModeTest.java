/*
 * Robolectric tests that reach each practice game through the real screens using the Screens
 * helpers. Each test reads the dealt values from views and works out the expected answer on its
 * own. 24点 uses Game24 and Calculator, sudoku uses a brute-force solver, multiplication and
 * division use plain arithmetic, the common-number games use BigInteger gcd and lcm, and the prime
 * game uses trial division. The sudoku tests depend on state set beforehand: the puzzle index
 * stored through MySPEdit and the static array SudokuFragment.sudoku.
 */
package com.syderen.intelligence;

import static com.syderen.intelligence.Screens.click;
import static com.syderen.intelligence.Screens.follow;
import static com.syderen.intelligence.Screens.text;
import static com.syderen.intelligence.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.syderen.intelligence.data.MySPEdit;
import com.syderen.intelligence.data.SudokuData;
import com.syderen.intelligence.fragment.SudokuFragment;
import com.syderen.intelligence.util.Calculator;
import com.syderen.intelligence.util.Game24;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Each practice game, opened as a user does: MainActivity, 练习模式, then the game's button. */
@RunWith(RobolectricTestRunner.class)
public class PracticeModeTest {

	/**
	 * Card buttons in dealing order. deal reads them left to right, and the first test expects
	 * that order to be ascending.
	 */
	private static final int[] CARDS = { R.id.firstBtn, R.id.secondBtn, R.id.thirdBtn, R.id.fourBtn };
	/**
	 * DIGITS[v - 1] is the pad button for digit v, so fillAll can press values[i] directly.
	 */
	private static final int[] DIGITS = { R.id.oneButton, R.id.twoButton, R.id.threeButton, R.id.fourButton,
			R.id.fiveButton };

	/**
	 * Goes through the start screen and the practice menu instead of starting the game activity
	 * directly, so the intents those menus build are exercised too.
	 */
	private static AnswerActivity openGame(int gameButton) {
		PracticeActivity practice = follow(Screens.start(), R.id.practiceButton, PracticeActivity.class);
		return follow(practice, gameButton, AnswerActivity.class);
	}

	private static int[] deal(AnswerActivity game) {
		int[] numbers = new int[4];
		for (int i = 0; i < 4; i++) {
			// Each card label must parse as an integer; a blank label would throw here.
			numbers[i] = Integer.parseInt(text(game, CARDS[i]));
		}
		return numbers;
	}

	/** Presses the cards, operators and brackets that spell the expression. */
	private static void enter(AnswerActivity game, String expression) {
		// A token is a whole number or one non-space character, so "13+2" yields 13, + and 2.
		Matcher token = Pattern.compile("\\d+|\\S").matcher(expression);
		int[] ops = { R.id.addBtn, R.id.minusBtn, R.id.multiplyBtn, R.id.divideBtn, R.id.leftBracketBtn,
				R.id.rightBracketBtn };
		while (token.find()) {
			int op = "+-*/()".indexOf(token.group());
			// An operator maps to its button; any other token starts at 0 and is looked up among
			// the cards.
			int id = op >= 0 ? ops[op] : 0;
			for (int i = 0; id == 0 && i < 4; i++) {
				Button card = (Button) game.findViewById(CARDS[i]);
				// Cards that are already disabled are skipped, so with two equal cards the next
				// press goes to the one not yet used.
				if (card.isEnabled() && card.getText().toString().equals(token.group())) {
					id = CARDS[i];
				}
			}
			click(game, id);
		}
	}

	@Test
	public void point24SolvedExpressionShowsHintAndDealsAgain() {
		AnswerActivity game = openGame(R.id.point24Button);
		assertEquals("24点", game.getTitle());
		int[] numbers = deal(game);
		for (int i = 1; i < 4; i++) {
			// Cards are dealt in ascending order, for example 1 3 4 6.
			assertTrue(numbers[i - 1] <= numbers[i]);
		}
		// Every deal must have at least one solution.
		assertFalse(new Game24().start(numbers, true).isEmpty());

		// The hint button writes one solution into the result text; the test checks it comes to 24
		// and later types it back in.
		click(game, R.id.appealBtn);
		String answer = text(game, R.id.showResultText);
		assertEquals(24, Calculator.calc(answer), 1e-6);
		// Clears the shown hint so the typed expression starts from empty.
		click(game, R.id.deleteBtn);
		enter(game, answer);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(game.getString(R.string.hint), Screens.title(dialog));
		// Confirming the dialog titled with R.string.hint must reset the board: an empty
		// expression, all cards enabled, and a new deal that can be solved.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle();
		assertEquals("", text(game, R.id.showResultText));
		for (int id : CARDS) {
			assertTrue(game.findViewById(id).isEnabled());
		}
		assertFalse(new Game24().start(deal(game), true).isEmpty());
	}

	@Test
	public void point24WrongOrUnpairedExpressionGetsNoHint() {
		AnswerActivity game = openGame(R.id.point24Button);
		int[] n = deal(game);
		String sum = n[0] + "+" + n[1] + "+" + n[2] + "+" + n[3];
		// Sum of the four cards, switched to a product when the sum is exactly 24, so that the
		// entry is meant to miss 24.
		String wrong = Calculator.calc(sum) == 24 ? sum.replace('+', '*') : sum;
		enter(game, wrong);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(wrong, text(game, R.id.showResultText));

		click(game, R.id.deleteBtn);
		assertEquals("", text(game, R.id.showResultText));
		// One extra opening bracket makes the counts differ, so the game shows a toast instead of
		// scoring.
		enter(game, "(" + wrong);
		assertEquals("左右括号不一致！", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Next must clear the expression and re-enable every card even when the round was not
		// solved.
		click(game, R.id.NextBtn);
		assertEquals("", text(game, R.id.showResultText));
		for (int id : CARDS) {
			assertTrue(game.findViewById(id).isEnabled());
		}
	}

	/** The solution of a puzzle, by trying 1-5 in every open cell. */
	static int[] solve(String[] puzzle) {
		int[] grid = new int[25];
		for (int i = 0; i < 25; i++) {
			// A given is the character after the comma, so "5,4" gives 4 and "5,x" gives 0;
			// charAt(2) means only one-digit values are read.
			grid[i] = puzzle[i].endsWith("x") ? 0 : puzzle[i].charAt(2) - '0';
		}
		fill(puzzle, grid, 0);
		return grid;
	}

	/**
	 * Backtracks in cell order. A given cell is skipped, and an open cell tries 1 to 5, keeping
	 * the first value that leads to a full grid.
	 */
	private static boolean fill(String[] puzzle, int[] grid, int i) {
		if (i == 25) {
			return true;
		}
		if (grid[i] != 0) {
			return fill(puzzle, grid, i + 1);
		}
		for (int v = 1; v <= 5; v++) {
			boolean fits = true;
			for (int j = 0; j < 25; j++) {
				// v clashes when another cell holding v shares the row (i / 5), the column (i % 5)
				// or the region character; cell 7, for example, is row 1, column 2. Cell i itself
				// still holds 0, so it never clashes with itself.
				fits &= !(grid[j] == v && (j / 5 == i / 5 || j % 5 == i % 5 || puzzle[j].charAt(0) == puzzle[i].charAt(0)));
			}
			if (fits) {
				grid[i] = v;
				if (fill(puzzle, grid, i + 1)) {
					return true;
				}
			}
		}
		// Resets the cell on failure, so the caller retries with the grid as it was.
		grid[i] = 0;
		// When the givens can't be completed, the top call returns false and solve returns the
		// grid with its open cells still at 0.
		return false;
	}

	private static void tapCell(AnswerActivity game, int position) {
		GridView grid = (GridView) game.findViewById(R.id.gridView);
		// getChildAt(position) matches the adapter position only while all 25 cells are laid out
		// from the top with no scrolling.
		grid.performItemClick(grid.getChildAt(position), position, 0);
	}

	private static String cell(AnswerActivity game, int position) {
		GridView grid = (GridView) game.findViewById(R.id.gridView);
		// An empty string here means the cell is unfilled.
		return ((TextView) grid.getChildAt(position).findViewById(R.id.numButton)).getText().toString();
	}

	private static void fillAll(AnswerActivity game, int[] values) {
		for (int i = 0; i < 25; i++) {
			// Only open cells are tapped, so whatever values holds at a given cell is ignored.
			if (SudokuFragment.sudoku[i].endsWith("x")) {
				tapCell(game, i);
				// A value outside 1 to 5 would fall outside DIGITS.
				click(game, DIGITS[values[i] - 1]);
			}
		}
	}

	@Test
	public void sudokuRightSolutionMovesOnAndWrapsAfterTheLastPuzzle() {
		int last = SudokuData.SudokuArray.length - 1;
		// Stores the last index through MySPEdit; the game is then expected to open that same
		// puzzle.
		MySPEdit.getInstance(RuntimeEnvironment.getApplication()).setLastCompletPosition(last);
		AnswerActivity game = openGame(R.id.sudokuButton);
		assertEquals("数独", game.getTitle());
		assertEquals(SudokuData.SudokuArray[last], SudokuFragment.sudoku);

		fillAll(game, solve(SudokuFragment.sudoku));
		// A correct grid gives the success toast on check, and the same toast again when new moves
		// on.
		click(game, R.id.checkButton);
		assertEquals("答对啦！", ShadowToast.getTextOfLatestToast());
		click(game, R.id.newButton);
		assertEquals("答对啦！", ShadowToast.getTextOfLatestToast());
		// After the last puzzle, new wraps around to index 0.
		assertEquals(SudokuData.SudokuArray[0], SudokuFragment.sudoku);

		Screens.idle();
		// The new puzzle is unfilled, so check must name its first open cell by 1-based row and
		// column; cell 2, for example, is reported as row 1, column 3.
		click(game, R.id.checkButton);
		int first = 0;
		while (!SudokuFragment.sudoku[first].endsWith("x")) {
			first++;
		}
		assertEquals("您第" + (first / 5 + 1) + "行第" + (first % 5 + 1) + "列还没有填写！",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sudokuPadUndoAndWrongSolution() {
		// Starts from puzzle 0 so that the later steps can check for indexes 0 and 1.
		MySPEdit.getInstance(RuntimeEnvironment.getApplication()).setLastCompletPosition(0);
		AnswerActivity game = openGame(R.id.sudokuButton);
		int open = 0;
		while (!SudokuFragment.sudoku[open].endsWith("x")) {
			open++;
		}
		LinearLayout pad = (LinearLayout) game.findViewById(R.id.inputLayout);
		tapCell(game, open);
		assertEquals(View.VISIBLE, pad.getVisibility());
		// Cancel hides the pad without entering a digit.
		click(game, R.id.cancelButton);
		assertEquals(View.GONE, pad.getVisibility());
		tapCell(game, open);
		click(game, R.id.threeButton);
		assertEquals("3", cell(game, open));
		// Undo removes the last entry, and the cell is blank again.
		click(game, R.id.resumeButton);
		assertEquals("", cell(game, open));

		int[] ones = new int[25];
		Arrays.fill(ones, 1);
		// Ones repeat within rows, so the judge must fail; only the form of the message is
		// checked.
		fillAll(game, ones);
		click(game, R.id.newButton);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("答案错误", Screens.title(dialog));
		assertTrue(Screens.message(dialog).matches("错误原因：.*填充错误！"));
		// The positive button stays on puzzle 0, and restart must then blank the entered cells.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle();
		assertEquals(SudokuData.SudokuArray[0], SudokuFragment.sudoku);
		click(game, R.id.restartButton);
		Screens.idle();
		assertEquals("", cell(game, open));
		click(game, R.id.checkButton);
		assertEquals("您第" + (open / 5 + 1) + "行第" + (open % 5 + 1) + "列还没有填写！", ShadowToast.getTextOfLatestToast());
		click(game, R.id.newButton);
		// The negative button in the dialog that new opens moves on to the next puzzle, index 1.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screens.idle();
		assertEquals(SudokuData.SudokuArray[1], SudokuFragment.sudoku);
	}

	@Test
	public void multiChecksTheProductAndDealsNewFactors() {
		AnswerActivity game = openGame(R.id.multiButton);
		assertEquals("心算乘法", game.getTitle());
		// The expected product comes from the two shown factors, worked out apart from the game.
		int product = Integer.parseInt(text(game, R.id.unitsDigit)) * Integer.parseInt(text(game, R.id.twoUnitsDigit));
		click(game, R.id.showResultBtn);
		assertEquals(product + "", text(game, R.id.showResultText));
		type(game, R.id.resultEdit, product + "");
		click(game, R.id.nextBtn);
		assertEquals("计算正确！", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(game, R.id.resultEdit));

		// The factors are read again because a correct answer deals a new pair.
		product = Integer.parseInt(text(game, R.id.unitsDigit)) * Integer.parseInt(text(game, R.id.twoUnitsDigit));
		// Being off by one forces the wrong branch, and the toast must name the true product.
		type(game, R.id.resultEdit, (product + 1) + "");
		click(game, R.id.nextBtn);
		assertEquals("计算错误，正确答案为" + product, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void divisionAcceptsOnePercentAndThePadClears() {
		AnswerActivity game = openGame(R.id.divisionButton);
		assertEquals("截位修正", game.getTitle());
		// Submitting an empty field only shows a toast and does not score.
		click(game, R.id.getResultBtn);
		assertEquals("请输入计算结果", ShadowToast.getTextOfLatestToast());
		double quotient = Double.parseDouble(text(game, R.id.dividendText)) / Double.parseDouble(text(game, R.id.divisorText));
		// An answer 0.5% above the true quotient must count as correct; 50% above must be reported
		// as a 50% error rate.
		type(game, R.id.inputEdit, String.valueOf(quotient * 1.005));
		click(game, R.id.getResultBtn);
		assertEquals("计算正确", text(game, R.id.showDividResultText));
		type(game, R.id.inputEdit, String.valueOf(quotient * 1.5));
		click(game, R.id.getResultBtn);
		assertEquals("计算错误，误差率为50%", text(game, R.id.showDividResultText));

		SignaturePad pad = (SignaturePad) game.findViewById(R.id.signature_pad);
		long t = SystemClock.uptimeMillis();
		// Sends a down, move and up stroke 40 ms long so the pad holds ink, which clear must then
		// remove.
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40, 30, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 80, 60, 0));
		assertFalse(pad.isEmpty());
		assertTrue(game.findViewById(R.id.clear_button).isEnabled());
		click(game, R.id.clear_button);
		assertTrue(pad.isEmpty());

		// Next clears both the input and the verdict.
		click(game, R.id.nextDiviBtn);
		assertEquals("", text(game, R.id.inputEdit));
		assertEquals("", text(game, R.id.showDividResultText));
	}

	/**
	 * Shared by the gcd and lcm games. In each of six rounds it reads the visible numbers and
	 * folds them with gcd or lcm, so 12 and 18 give gcd 6 and lcm 36. It then expects the verdict
	 * line to show that value whatever was typed.
	 */
	private static void checkCommonGame(int button, String title, String prefix, boolean gcd) {
		AnswerActivity game = openGame(button);
		assertEquals(title, game.getTitle());
		click(game, R.id.getCommBtn);
		assertEquals("请输入计算结果", ShadowToast.getTextOfLatestToast());
		for (int round = 0; round < 6; round++) {
			int[] ids = { R.id.firstMinText, R.id.secondMinText, R.id.thirdMinText };
			BigInteger expected = null;
			Set<String> shown = new HashSet<String>();
			for (int id : ids) {
				// Hidden number views are skipped, so a round may show two or three numbers.
				if (game.findViewById(id).getVisibility() == View.VISIBLE) {
					BigInteger n = new BigInteger(text(game, id));
					// The shown numbers must all be different.
					assertTrue(shown.add(n.toString()));
					// lcm is a*b / gcd(a,b), folded from the left: 4, 6, 10 gives 12 and then 60.
					expected = expected == null ? n : gcd ? expected.gcd(n) : expected.multiply(n).divide(expected.gcd(n));
				}
			}
			assertTrue(shown.size() >= 2);
			// Any answer, here 1, makes the game print the true value, and only that line is
			// checked.
			type(game, R.id.inputEdit, "1");
			click(game, R.id.getCommBtn);
			assertEquals(prefix + expected, text(game, R.id.showMinResultText));
			click(game, R.id.nextMinBtn);
			assertEquals("", text(game, R.id.showMinResultText));
		}
	}

	@Test
	public void commonDivisorShowsTheGreatestCommonDivisor() {
		checkCommonGame(R.id.commonDivisorButton, "最大公约数", "最大公约数是：", true);
	}

	@Test
	public void commonMultiShowsTheLeastCommonMultiple() {
		checkCommonGame(R.id.commonMultiButton, "最小公倍数", "最小公倍数是：", false);
	}

	@Test
	public void primeChecksTheFactors() {
		AnswerActivity game = openGame(R.id.primeButton);
		assertEquals("分解质因数", game.getTitle());
		int n = Integer.parseInt(text(game, R.id.orginalNumText));
		List<String> factors = new ArrayList<String>();
		// Trial division with rising p collects the prime factors with repeats, so 12 gives 2, 2,
		// 3. p needs no primality test because smaller factors have already been divided out.
		for (int p = 2, rest = n; rest > 1; p++) {
			for (; rest % p == 0; rest /= p) {
				factors.add(p + "");
			}
		}
		assertTrue(factors.size() >= 2);
		LinearLayout boxes = (LinearLayout) game.findViewById(R.id.layout);
		// The factor boxes alternate with one view between each pair, so k factors give 2k - 1
		// children; 3 factors, for example, give 5.
		assertEquals(factors.size() * 2 - 1, boxes.getChildCount());

		click(game, R.id.commintBtn);
		assertEquals("请输入相应数字", ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < factors.size(); i++) {
			((TextView) boxes.getChildAt(i * 2)).setText(factors.get(i));
		}
		click(game, R.id.commintBtn);
		assertEquals("计算正确", text(game, R.id.eqientResultText));
		((TextView) boxes.getChildAt(0)).setText("1");
		click(game, R.id.commintBtn);
		assertEquals("结果不正确", text(game, R.id.eqientResultText));
		click(game, R.id.nextFenjieBtn);
		assertEquals("", text(game, R.id.eqientResultText));
		// Next must clear the first box as well as the verdict.
		assertEquals("", ((TextView) ((LinearLayout) game.findViewById(R.id.layout)).getChildAt(0)).getText().toString());
	}

	@Test
	public void logicPageSaysItHasNoQuestionsYet() {
		AnswerActivity game = openGame(R.id.logicButton);
		assertEquals("逻辑推理", game.getTitle());
		ViewGroup content = (ViewGroup) game.findViewById(R.id.contentLayout);
		// The page text is expected as the first child of the fragment's root view inside
		// contentLayout.
		TextView page = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertTrue(page.getText().toString().contains("暂无题目"));
	}
}
