/*
 * Drives the launcher through timed and count sessions, then checks what each practice screen
 * collected and what the results screen does with it. Every test walks MainActivity, the setup
 * screen and the practice screen, and checks the StatisticsBean the activity holds and the one it
 * passes on under the extra "key". The last test passes that intent to ScoreResultShowActivity.
 * All tests share the app's database and preferences through DBManager and MySPEdit, so stored
 * totals are read before a session and compared after, not assumed empty. The main looper is
 * drained after each click or pick.
 */
package com.syderen.intelligence;

import static com.syderen.intelligence.Screens.click;
import static com.syderen.intelligence.Screens.idle;
import static com.syderen.intelligence.Screens.pick;
import static com.syderen.intelligence.Screens.results;
import static com.syderen.intelligence.Screens.text;
import static com.syderen.intelligence.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.syderen.intelligence.bean.AllDataBean;
import com.syderen.intelligence.bean.Efficiency;
import com.syderen.intelligence.bean.EfficientBean;
import com.syderen.intelligence.bean.MultiBean;
import com.syderen.intelligence.bean.StatisticsBean;
import com.syderen.intelligence.data.MySPEdit;
import com.syderen.intelligence.data.SudokuData;
import com.syderen.intelligence.database.DBManager;
import com.syderen.intelligence.fragment.SudokuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Timed and count sessions started from the launcher, and the results screen that scores them. */
@RunWith(RobolectricTestRunner.class)
public class SessionModesTest {

	/**
	 * Positions in the category grid, also used as indexes into the title arrays. The cell at
	 * PLACEHOLDER shows empty text and adds no category when picked.
	 */
	private static final int SUDOKU = 1, MULTI = 2, DIVISION = 3, PLACEHOLDER = 6;

	/**
	 * Reads the two digit views and types their product. A wrong answer is the product plus one,
	 * which can never equal the product. Clicking next records the answer and moves to the next
	 * question.
	 */
	private static void answerMulti(BaseActivity mode, boolean right) {
		int product = Integer.parseInt(text(mode, R.id.unitsDigit)) * Integer.parseInt(text(mode, R.id.twoUnitsDigit));
		type(mode, R.id.resultEdit, (right ? product : product + 1) + "");
		click(mode, R.id.nextBtn);
	}

	/**
	 * The assertions at the end expect row "3" to grow by the multiplication counts and row "4" by
	 * the division errors.
	 */
	private static AllDataBean stored(String type) {
		return DBManager.getInstance(RuntimeEnvironment.getApplication()).getDataSpecial(type);
	}

	@Test
	public void timedSessionRecordsEachAnswerAndScoresThemWhenTimeIsUp() throws Exception {
		MainActivity main = Screens.start();
		click(main, R.id.countdownButton);
		// The activity is built by hand rather than through Screens.follow so that the controller
		// can be kept and destroyed at the end of the test.
		ActivityController<CountdownActivity> controller = Robolectric
				.buildActivity(CountdownActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		CountdownActivity timed = controller.get();
		idle();
		GridView minutes = (GridView) timed.findViewById(R.id.settingGridView);
		// The minute grid has six choices, from "5" to "30". Picking position 2 gives 15 minutes,
		// shown as "15分00秒" and stored on MyApp as countOrTime.
		assertEquals(6, minutes.getCount());
		assertEquals("5", minutes.getItemAtPosition(0));
		assertEquals("30", minutes.getItemAtPosition(5));
		pick(timed, R.id.settingGridView, 2);
		assertEquals("15分00秒", text(timed, R.id.countDownText));
		assertEquals(15, ((MyApp) timed.getApplication()).getCountOrTime());

		GridView categories = (GridView) timed.findViewById(R.id.settingCategoryGridView);
		assertEquals("", ((TextView) categories.getChildAt(PLACEHOLDER)).getText().toString());
		// With only the empty cell picked, no category is selected, so start shows the toast and
		// stays on the setup screen.
		pick(timed, R.id.settingCategoryGridView, PLACEHOLDER);
		click(timed, R.id.settingBtn);
		assertEquals("请选择练习的分类", ShadowToast.getTextOfLatestToast());

		pick(timed, R.id.settingCategoryGridView, MULTI);
		pick(timed, R.id.settingCategoryGridView, DIVISION);
		click(timed, R.id.settingBtn);
		List<String> titles = Arrays.asList(timed.getResources().getStringArray(R.array.countDownStyleTitle));
		String first = timed.getTitle().toString();
		// Which of the two chosen games comes first is not fixed, so both orders are handled. Each
		// branch answers one multiplication right and skips one division, which gives one entry in
		// each list.
		assertTrue(first, first.equals(titles.get(MULTI)) || first.equals(titles.get(DIVISION)));
		if (first.equals(titles.get(MULTI))) {
			answerMulti(timed, true);
			assertEquals(titles.get(DIVISION), timed.getTitle());
			click(timed, R.id.nextDiviBtn);
		} else {
			// Clicking nextDiviBtn with nothing typed still records a division answer.
			click(timed, R.id.nextDiviBtn);
			assertEquals(titles.get(MULTI), timed.getTitle());
			answerMulti(timed, true);
		}
		StatisticsBean answers = timed.getStatisticsBean();
		assertEquals(1, answers.getMultiList().size());
		assertTrue(answers.getMultiList().get(0).isRight());
		assertEquals(1, answers.getDivisionList().size());

		// Setting the countdown to 1 makes the session end soon. The loop then waits up to 5
		// seconds (500 × 10 ms) for the activity to finish.
		timed.setCountdown(1);
		for (int i = 0; i < 500 && !timed.isFinishing(); i++) {
			Thread.sleep(10);
		}
		idle();
		assertTrue(timed.isFinishing());
		// The bean handed on under "key" must equal the answers collected during the session.
		assertEquals(answers, shadowOf(timed).getNextStartedActivity().getSerializableExtra("key"));
		controller.destroy();
	}

	@Test
	public void countSessionEndsAfterTheChosenCountAndKeepsTheElapsedSeconds() throws Exception {
		CountTimesActivity counted = Screens.follow(Screens.start(), R.id.countTimesButton, CountTimesActivity.class);
		// The count defaults to "05次". Picking position 1 sets 10, and MyApp's countOrTime
		// follows.
		assertEquals("05次", text(counted, R.id.counttimesText));
		pick(counted, R.id.settingGridView, 1);
		assertEquals("10次", text(counted, R.id.counttimesText));
		MyApp app = (MyApp) counted.getApplication();
		assertEquals(10, app.getCountOrTime());
		pick(counted, R.id.settingCategoryGridView, MULTI);
		click(counted, R.id.settingBtn);
		assertEquals(counted.getResources().getStringArray(R.array.countTimesStyleTitle)[MULTI], counted.getTitle());

		// Sleeping just over a second before answering makes the elapsed time at least 1 second,
		// which is checked after the last answer.
		Thread.sleep(1100);
		// After i answers the counter shows 10 - i. For example, i = 1 shows "09次". Nine answers
		// start nothing; the tenth finishes the activity and passes on all 10 answers.
		for (int i = 1; i < 10; i++) {
			answerMulti(counted, true);
			assertEquals(String.format("%02d次", 10 - i), text(counted, R.id.counttimesText));
		}
		assertNull(shadowOf(counted).getNextStartedActivity());
		answerMulti(counted, true);
		assertTrue(counted.isFinishing());
		assertTrue(app.getTime() >= 1);
		Intent next = shadowOf(counted).getNextStartedActivity();
		assertEquals(10, ((StatisticsBean) next.getSerializableExtra("key")).getMultiList().size());
	}

	@Test
	public void scoredSudokuMovesOnAndWrapsAfterTheLastPuzzle() {
		int last = SudokuData.SudokuArray.length - 1;
		// Marking the last puzzle as completed makes the session open that puzzle. newButton
		// scores it, adding one sudoku entry, and wraps to puzzle 0.
		MySPEdit.getInstance(RuntimeEnvironment.getApplication()).setLastCompletPosition(last);
		CountTimesActivity counted = Screens.follow(Screens.start(), R.id.countTimesButton, CountTimesActivity.class);
		pick(counted, R.id.settingCategoryGridView, SUDOKU);
		click(counted, R.id.settingBtn);
		assertEquals(SudokuData.SudokuArray[last], SudokuFragment.sudoku);
		click(counted, R.id.newButton);
		assertEquals(1, counted.getStatisticsBean().getSudokuList().size());
		assertEquals(SudokuData.SudokuArray[0], SudokuFragment.sudoku);
	}

	@Test
	public void resultsScreenScoresEachPlayedTypeAndAddsToTheTotals() throws Exception {
		CountTimesActivity counted = Screens.follow(Screens.start(), R.id.countTimesButton, CountTimesActivity.class);
		pick(counted, R.id.settingCategoryGridView, MULTI);
		pick(counted, R.id.settingCategoryGridView, DIVISION);
		click(counted, R.id.settingBtn);
		// The game for each question can be either one, so the presence of nextBtn tells whether
		// multiplication is showing. Multiplications are right on even i (0, 2, 4). Divisions are
		// submitted empty, so all of them count as wrong.
		for (int i = 0; i < 5; i++) {
			if (counted.findViewById(R.id.nextBtn) != null) {
				answerMulti(counted, i % 2 == 0);
			} else {
				type(counted, R.id.inputEdit, "");
				click(counted, R.id.nextDiviBtn);
			}
		}
		StatisticsBean answers = counted.getStatisticsBean();
		long multiRight = 0;
		for (MultiBean bean : answers.getMultiList()) {
			multiRight += bean.isRight() ? 1 : 0;
		}
		long multiWrong = answers.getMultiList().size() - multiRight;
		long divisionWrong = answers.getDivisionList().size();
		AllDataBean multiBefore = stored("3"), divisionBefore = stored("4");
		// The key follows the order SessionRulesTest's play uses: mode, the count twice, then a
		// type. The record read here must stay unchanged after scoring.
		EfficientBean recordBefore = DBManager.getInstance(RuntimeEnvironment.getApplication()).getTimeOrCount(new Efficiency("2", "5", "5", "3"));

		ScoreResultShowActivity results = results(shadowOf(counted).getNextStartedActivity());
		ListView rows = (ListView) results.findViewById(R.id.showListView);
		// One row for each played type, plus one more row.
		assertEquals(2 + 1, rows.getAdapter().getCount());
		assertEquals("乘法", cellText(rows.getChildAt(0), R.id.showTexttname));
		assertEquals("对" + multiRight, cellText(rows.getChildAt(0), R.id.showTextNum));
		assertEquals("错" + multiWrong, cellText(rows.getChildAt(0), R.id.showAccuracyText));
		assertEquals("除法", cellText(rows.getChildAt(1), R.id.showTexttname));
		assertEquals("错" + divisionWrong, cellText(rows.getChildAt(1), R.id.showAccuracyText));
		assertTrue(text(results, R.id.scoreTotalNumText).startsWith("总计："));
		assertEquals(multiBefore.getRightData() + multiRight, stored("3").getRightData());
		assertEquals(multiBefore.getErrorData() + multiWrong, stored("3").getErrorData());
		assertEquals(divisionBefore.getErrorData() + divisionWrong, stored("4").getErrorData());
		// two types were played, so no record changes
		assertEquals(recordBefore.getTime(), DBManager.getInstance(RuntimeEnvironment.getApplication()).getTimeOrCount(new Efficiency("2", "5", "5", "3")).getTime());

		// The back button finishes the results screen.
		click(results, R.id.backToMainBtn);
		assertTrue(results.isFinishing());
	}

	private static String cellText(android.view.View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
