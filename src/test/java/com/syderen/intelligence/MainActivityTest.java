/*
 * Robolectric test that opens the start screen with the package's launch intent and clicks, in
 * order, every child of the group holding the practice button. It checks the intent each click
 * starts. The first six must open the listed activities, and any later button must start a chooser
 * that wraps a non-empty plain-text send.
 */
package com.syderen.intelligence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherOpensEachScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.syderen.intelligence");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		// The buttons are reached through the parent of the practice button. The layout must
		// therefore keep them all as Button children of one group, in the same order as opens.
		ViewGroup buttons = (ViewGroup) main.findViewById(R.id.practiceButton).getParent();
		Class<?>[] opens = { PracticeActivity.class, CountdownActivity.class, CountTimesActivity.class,
				StatisticActivity.class, AboutActivity.class, UserGuideActivity.class };
		StringBuilder labels = new StringBuilder();
		for (int i = 0; i < buttons.getChildCount(); i++) {
			Button button = (Button) buttons.getChildAt(i);
			labels.append(button.getText()).append(' ');
			button.performClick();
			// Takes the next started intent off Robolectric's queue, so each click is checked
			// against its own intent.
			Intent next = shadowOf(main).getNextStartedActivity();
			if (i < opens.length) {
				assertEquals(opens[i].getName(), next.getComponent().getClassName());
			} else {
				assertEquals(Intent.ACTION_CHOOSER, next.getAction());
				Intent share = next.getParcelableExtra(Intent.EXTRA_INTENT);
				assertEquals(Intent.ACTION_SEND, share.getAction());
				assertEquals("text/plain", share.getType());
				assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
			}
		}
		// The labels are only printed; their text is not asserted.
		System.out.println("MainActivity: " + labels.toString().trim());
	}
}
