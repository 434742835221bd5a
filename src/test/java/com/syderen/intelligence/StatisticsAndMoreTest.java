/*
 * Covers the statistics screen, its per-type records, the share menu, the about screen's links and
 * the user guide, each reached from the launcher. Only playFiveMultiplications writes data: it
 * plays a full count session and the results screen, so later reads see five more right
 * multiplications. Values that depend on earlier stored data are read first and compared after.
 * Lists filled by worker threads are polled by loaded and Screens.results.
 */
package com.syderen.intelligence;

import static com.syderen.intelligence.Screens.click;
import static com.syderen.intelligence.Screens.follow;
import static com.syderen.intelligence.Screens.idle;
import static com.syderen.intelligence.Screens.pick;
import static com.syderen.intelligence.Screens.results;
import static com.syderen.intelligence.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.syderen.intelligence.adapter.ShowStatisticAdapter;
import com.syderen.intelligence.bean.AllDataBean;
import com.syderen.intelligence.data.MySPEdit;
import com.syderen.intelligence.util.JavaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Statistics, records, the score share, the about links, the user guide and the app share. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsAndMoreTest {

	/**
	 * The row names the statistics list must show, in order. Index 2 is the multiplication row
	 * that the tests read.
	 */
	private static final String[] NAMES = { "24点", "数独", "心算乘法", "截位修正", "最大公约数", "最小公倍数", "分解质因数" };

	private static String cell(ListView list, int row, int id) {
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	private static double estimate(StatisticActivity statistics) {
		// Strips the label in front of the estimate and parses the rest as a number.
		return Double.parseDouble(text(statistics, R.id.showAllReultTitle).replace("终极奥义行测预估分：", ""));
	}

	/** A count session of five right multiplications, played from the launcher. */
	private static void playFiveMultiplications() throws Exception {
		CountTimesActivity counted = follow(Screens.start(), R.id.countTimesButton, CountTimesActivity.class);
		// Grid position 2 is the multiplication category. The count keeps its default of five, so
		// the fifth answer ends the session and starts the results screen.
		pick(counted, R.id.settingCategoryGridView, 2);
		click(counted, R.id.settingBtn);
		for (int i = 0; i < 5; i++) {
			int product = Integer.parseInt(text(counted, R.id.unitsDigit)) * Integer.parseInt(text(counted, R.id.twoUnitsDigit));
			Screens.type(counted, R.id.resultEdit, product + "");
			click(counted, R.id.nextBtn);
		}
		results(shadowOf(counted).getNextStartedActivity());
	}

	@Test
	public void statisticsShowEveryTypeAndGrowAfterASession() throws Exception {
		StatisticActivity before = follow(Screens.start(), R.id.statisticButton, StatisticActivity.class);
		ListView rows = (ListView) before.findViewById(R.id.showListView);
		assertEquals(7, rows.getCount());
		for (int i = 0; i < 7; i++) {
			assertEquals(NAMES[i], cell(rows, i, R.id.showTexttname));
		}
		// Cell text has the form "right/all". It is split into parts so the counts from before the
		// session can be compared after it.
		String[] multi = cell(rows, 2, R.id.showTextNum).split("/");
		double total = estimate(before);

		playFiveMultiplications();
		StatisticActivity after = follow(Screens.start(), R.id.statisticButton, StatisticActivity.class);
		rows = (ListView) after.findViewById(R.id.showListView);
		// Both counts grow by 5. Accuracy uses integer division: right 7 of all 9 gives 700 / 9 =
		// 77, shown as "77%".
		long right = Long.parseLong(multi[0]) + 5, all = Long.parseLong(multi[1]) + 5;
		assertEquals(right + "/" + all, cell(rows, 2, R.id.showTextNum));
		assertEquals(right * 100 / all + "%", cell(rows, 2, R.id.showAccuracyText));
		assertEquals(JavaUtils.getScoreResult(right, all - right, 20, 0.01, 0.03) + "", cell(rows, 2, R.id.showScoreText));
		// Five right answers must raise the overall estimate strictly.
		assertTrue(estimate(after) > total);
	}

	@Test
	public void statisticAccuracyIsZeroWithoutAnswers() {
		// An empty bean must show "0/0" and "0%" rather than dividing by zero. 2 right and 1 wrong
		// show "2/3", and 200 / 3 truncates to "66%".
		AllDataBean none = new AllDataBean(), some = new AllDataBean();
		some.setRightData(2);
		some.setErrorData(1);
		ShowStatisticAdapter adapter = new ShowStatisticAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(none, some));
		View row = adapter.getView(0, null, null);
		assertEquals("0/0", ((TextView) row.findViewById(R.id.showTextNum)).getText().toString());
		assertEquals("0%", ((TextView) row.findViewById(R.id.showAccuracyText)).getText().toString());
		row = adapter.getView(1, null, null);
		assertEquals("2/3", ((TextView) row.findViewById(R.id.showTextNum)).getText().toString());
		assertEquals("66%", ((TextView) row.findViewById(R.id.showAccuracyText)).getText().toString());
	}

	/** The records list of a tab, once its worker thread has loaded it. */
	private static ListView loaded(ViewPager pager, int page) throws InterruptedException {
		ListView records = null;
		// The list is looked up again on each pass, because the page may not exist yet. After 5
		// seconds the list is returned as found, which may be empty or null.
		for (int i = 0; i < 500 && (records == null || records.getCount() == 0); i++) {
			Thread.sleep(10);
			idle();
			records = (ListView) ((ViewGroup) pager.getChildAt(page)).findViewById(R.id.showListView);
		}
		return records;
	}

	@Test
	public void recordsListBothModesOfTheTappedType() throws Exception {
		playFiveMultiplications();
		StatisticActivity statistics = follow(Screens.start(), R.id.statisticButton, StatisticActivity.class);
		// Tapping row 2 opens the records of 心算乘法. Tab 0 holds count mode and tab 1 timed mode.
		pick(statistics, R.id.showListView, 2);
		RecordActivity records = Screens.startNext(statistics, RecordActivity.class);
		assertEquals("答题记录->心算乘法", records.getActionBar().getTitle());
		ViewPager pager = (ViewPager) records.findViewById(R.id.main_vp);
		assertEquals("计次模式", pager.getAdapter().getPageTitle(0));
		assertEquals("计时模式", pager.getAdapter().getPageTitle(1));
		ListView countRecords = loaded(pager, 0);
		assertEquals(6, countRecords.getCount());
		// the five-question count record the session set: 5 right of 5
		assertEquals("5", cell(countRecords, 0, R.id.showAccuracyText));
		assertEquals("5/5", cell(countRecords, 0, R.id.showScoreText));

		// Switching tabs builds the second page, which is then polled like the first.
		pager.setCurrentItem(1);
		idle();
		ListView timedRecords = loaded(pager, 1);
		assertEquals(6, timedRecords.getCount());
		// The first timed row shows "5分钟".
		assertEquals("5分钟", cell(timedRecords, 0, R.id.showTextNum));
	}

	@Test
	public void scoreShareNeedsWeChatAndCarriesTheEstimate() {
		StatisticActivity statistics = follow(Screens.start(), R.id.statisticButton, StatisticActivity.class);
		// With no package com.tencent.mm installed, share only shows a toast and starts nothing.
		shadowOf(statistics).clickMenuItem(R.id.share);
		assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(statistics).getNextStartedActivity());

		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		// Once the package is installed, share starts ACTION_SEND aimed at it. The text carries
		// the estimate with two decimals.
		shadowOf(statistics.getPackageManager()).installPackage(weChat);
		shadowOf(statistics).clickMenuItem(R.id.share);
		Intent share = shadowOf(statistics).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("com.tencent.mm", share.getPackage());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
				.contains(String.format("%.02f", estimate(statistics))));
	}

	private static Uri opened(AboutActivity about) {
		// Returns null when no activity was started. Otherwise the intent must be ACTION_VIEW, and
		// its URI is returned.
		Intent next = shadowOf(about).getNextStartedActivity();
		if (next == null) {
			return null;
		}
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		return next.getData();
	}

	@Test
	public void aboutOpensEachLinkAndTheVideoHintUntilTurnedOff() {
		// The hint preference is set first, so the dialog appears on the first youkuButton click.
		MySPEdit.getInstance(RuntimeEnvironment.getApplication()).setShowYoukuHint(true);
		AboutActivity about = follow(Screens.start(), R.id.aboutButton, AboutActivity.class);
		for (int id : new int[] { R.id.websiteButton, R.id.forumButton, R.id.taobaoButton, R.id.guokaodashi }) {
			click(about, id);
			// The scheme test accepts both http and https.
			assertTrue(opened(about).getScheme().startsWith("http"));
		}

		click(about, R.id.youkuButton);
		// The negative button opens nothing. The positive button opens the channel and keeps the
		// hint on. The neutral button opens the same URI and turns the hint off.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertNull(opened(about));
		click(about, R.id.youkuButton);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Uri channel = opened(about);
		assertTrue(MySPEdit.getInstance(about).getShowYoukuHint());

		click(about, R.id.youkuButton);
		AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
		hint.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals(channel, opened(about));
		assertFalse(MySPEdit.getInstance(about).getShowYoukuHint());
		// After the reset, the latest dialog is null unless a new one is shown. The last click
		// therefore proves the link opens with no dialog.
		ShadowAlertDialog.reset();
		click(about, R.id.youkuButton);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(channel, opened(about));
	}

	@Test
	public void userGuideShowsBoldHeadings() {
		UserGuideActivity guide = follow(Screens.start(), R.id.guideButton, UserGuideActivity.class);
		CharSequence guideText = ((TextView) guide.findViewById(R.id.text)).getText();
		assertTrue(guideText.toString().startsWith("一、练习模式：\n"));
		// The first style span must be bold and cover exactly the opening heading.
		StyleSpan[] bold = ((Spanned) guideText).getSpans(0, guideText.length(), StyleSpan.class);
		assertEquals(Typeface.BOLD, bold[0].getStyle());
		assertEquals("一、练习模式：", guideText.subSequence(((Spanned) guideText).getSpanStart(bold[0]),
				((Spanned) guideText).getSpanEnd(bold[0])).toString());
	}
}
