package com.syderen.intelligence;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Walks the app as a user does: starts MainActivity and follows the screens its buttons open. */
final class Screens {

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Clicks the button and starts the screen it opened, which must be of the given type. */
	static <T extends Activity> T follow(Activity from, int buttonId, Class<T> type) {
		click(from, buttonId);
		return startNext(from, type);
	}

	static <T extends Activity> T startNext(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, next).setup().get();
		idle();
		return activity;
	}

	/** Tap a cell of a grid or list, as the user does. */
	static void pick(Activity activity, int listId, int position) {
		AbsListView list = (AbsListView) activity.findViewById(listId);
		list.performItemClick(list.getChildAt(position), position, 0);
		idle();
	}

	/** Starts the results screen and waits until its worker thread has stored and shown the session. */
	static ScoreResultShowActivity results(Intent intent) throws InterruptedException {
		assertEquals(ScoreResultShowActivity.class.getName(), intent.getComponent().getClassName());
		ScoreResultShowActivity results = Robolectric.buildActivity(ScoreResultShowActivity.class, intent).setup().get();
		ListView rows = (ListView) results.findViewById(R.id.showListView);
		for (int i = 0; i < 500 && rows.getAdapter() == null; i++) {
			Thread.sleep(10);
			idle();
		}
		return results;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String title(AlertDialog dialog) {
		return String.valueOf(shadowOf(dialog).getTitle());
	}

	static String message(AlertDialog dialog) {
		return String.valueOf(shadowOf(dialog).getMessage());
	}

	static void type(Activity activity, int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
	}
}
