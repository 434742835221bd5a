/*
 * Checks the scoring helper, the order in which chosen games are dealt, and the record
 * ScoreResultShowActivity keeps. play sets mode, count and elapsed seconds on MyApp and builds a
 * StatisticsBean by hand. It then runs the results screen through Screens.results and reads the
 * record back through DBManager. All play calls in one test share the database, so each assertion
 * in the record test depends on the calls before it.
 */
package com.syderen.intelligence;

import static com.syderen.intelligence.Screens.results;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.syderen.intelligence.bean.CategoryBean;
import com.syderen.intelligence.bean.Efficiency;
import com.syderen.intelligence.bean.EfficientBean;
import com.syderen.intelligence.bean.MultiBean;
import com.syderen.intelligence.bean.PrimeBean;
import com.syderen.intelligence.bean.StatisticsBean;
import com.syderen.intelligence.database.DBManager;
import com.syderen.intelligence.fragment.MultiFragment;
import com.syderen.intelligence.fragment.PrimeFragment;
import com.syderen.intelligence.fragment.SudokuFragment;
import com.syderen.intelligence.util.JavaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The rules timed and count sessions rest on: scores, the game draw and the record rule. */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {

	@Test
	public void scoreStaysBetweenZeroAndTheTopScore() {
		// Cases in the argument order right, wrong, top score, then two rates. 5 right and 1 wrong
		// give 0.2. A mostly wrong session floors at 0, 3000 right answers cap at the top score of
		// 20, and no answers give 0.
		assertEquals(0.2, JavaUtils.getScoreResult(5, 1, 15, 0.1, 0.3), 0);
		assertEquals(0.0, JavaUtils.getScoreResult(1, 5, 20, 0.01, 0.03), 0);
		assertEquals(20.0, JavaUtils.getScoreResult(3000, 0, 20, 0.01, 0.03), 0);
		assertEquals(0.0, JavaUtils.getScoreResult(0, 0, 20, 0.01, 0.03), 0);
	}

	@Test
	public void everyChosenGameIsDealtOnceBeforeAnyRepeats() {
		List<CategoryBean> chosen = Arrays.asList(new CategoryBean("数独", SudokuFragment.class),
				new CategoryBean("心算乘法", MultiFragment.class), new CategoryBean("分解质因数", PrimeFragment.class));
		// Each round of three draws must yield all three classes, so no game repeats until every
		// chosen game has been dealt. The loop checks this over 20 rounds.
		JavaUtils.setIsRandom(chosen);
		Set<Class<?>> all = new HashSet<Class<?>>(Arrays.asList(SudokuFragment.class, MultiFragment.class, PrimeFragment.class));
		for (int round = 0; round < 20; round++) {
			Set<Class<?>> dealt = new HashSet<Class<?>>();
			for (int i = 0; i < 3; i++) {
				dealt.add(JavaUtils.getRandomGame());
			}
			assertEquals(all, dealt);
		}
	}

	/**
	 * SIZE is both the count set on MyApp and the two count fields of the record key, so play
	 * reads the record it just wrote.
	 */
	private static final int SIZE = 30;

	/** Scores a session of 分解质因数 (type 7) answers, plus multiplications when given. */
	private static long[] play(int mode, int seconds, Boolean[] primes, Boolean... multis) throws Exception {
		MyApp app = (MyApp) RuntimeEnvironment.getApplication();
		app.setModle_type(mode);
		app.setCountOrTime(SIZE);
		app.setTime(seconds);
		StatisticsBean answers = new StatisticsBean();
		List<PrimeBean> primeList = new ArrayList<PrimeBean>();
		for (boolean right : primes) {
			primeList.add(new PrimeBean(right, right ? 10 : 0));
		}
		answers.setPrimeList(primeList);
		if (multis.length > 0) {
			List<MultiBean> multiList = new ArrayList<MultiBean>();
			for (boolean right : multis) {
				multiList.add(new MultiBean(right, right ? 10 : 0));
			}
			answers.setMultiList(multiList);
		}
		results(new Intent(app, ScoreResultShowActivity.class).putExtra("key", answers));
		EfficientBean record = DBManager.getInstance(app)
				.getTimeOrCount(new Efficiency(mode + "", SIZE + "", SIZE + "", "7"));
		return new long[] { record.getTotalNo(), record.getTime(), record.getRight() };
	}

	@Test
	public void recordChangesOnlyForOneAllRightTypeThatBeatsIt() throws Exception {
		Boolean[] twoRight = { true, true }, threeRight = { true, true, true };
		// count mode keeps the first time, then only a shorter one
		assertEquals(0, play(2, 40, new Boolean[] { true, false })[1]);
		assertEquals(40, play(2, 40, twoRight)[1]);
		// 50 seconds is slower than the stored 40, so 40 is kept. 30 then replaces it. Adding a
		// multiplication makes two types, so 10 seconds does not count.
		assertEquals(40, play(2, 50, twoRight)[1]);
		assertEquals(30, play(2, 30, twoRight)[1]);
		assertEquals(30, play(2, 10, twoRight, true)[1]);
		// multiplications alone, with an empty list of type 7 after them, are no type 7 record
		assertEquals(30, play(2, 20, new Boolean[0], true, true)[1]);
		// timed mode keeps more answers
		assertEquals(3, play(1, 0, threeRight)[0]);
		// Two right answers are fewer than three, and four right with one wrong is not all right,
		// so 3 stays. Four with all right replaces it, giving right = 4.
		assertEquals(3, play(1, 0, twoRight)[0]);
		assertEquals(3, play(1, 0, new Boolean[] { true, true, true, true, false })[0]);
		assertEquals(4, play(1, 0, new Boolean[] { true, true, true, true })[2]);
	}

	@Test
	public void aSavedTimeOrCountResultIsFoundByItsType() {
		DBManager db = DBManager.getInstance(RuntimeEnvironment.getApplication());
		// The third constructor value, 12, is the time read back. The 99 fills both count fields
		// of the lookup key.
		db.insertTimeCountData(RuntimeEnvironment.getApplication(), new EfficientBean("2", 99, 12, 3, 0, "6"));
		assertEquals(12, db.getTimeOrCount(new Efficiency("2", "99", "99", "6")).getTime());
	}
}
