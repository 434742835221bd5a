/*
 * Runs a session limited by a number of answers rather than by time. A counter of remaining
 * answers is shown, a background timer counts elapsed seconds, and each answered question is
 * reported through decreaseCountTime. When the remaining count reaches zero, the elapsed seconds
 * go into the shared application object and the results screen opens with the session's
 * statistics.
 */
package com.syderen.intelligence;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.syderen.intelligence.fragment.CountTimesFragment;
import com.syderen.intelligence.util.Constant;
import com.syderen.intelligence.util.JavaUtils;
import com.syderen.intelligence.util.MyLog;

import java.util.Timer;
import java.util.TimerTask;

public class CountTimesActivity extends BaseActivity {

	private int CONTAIN_LAYOUT = R.id.contenttimesLayout;
	private TextView counttimesText;
	/**
	 * Remaining answers; setCountTime overwrites it, and decreaseCountTime ends the session once
	 * it drops to zero or below.
	 */
	private int countTime = 5;

	private int orignalTime = 0;

	/**
	 * Elapsed seconds, incremented on the timer's own thread and read when the session ends.
	 */
	private int countdown = 0;

	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.time_count_layout);
		myApp.setModle_type(Constant.CONTROL_TIMES);

		countdown = 0;
		startAnswer();
		initView();
		enableBackButton();
	}

	public void startAnswer() {
		timer = new Timer();

		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				countdown++;
			}
		};
		// First tick after one second, then every second, so countdown equals whole seconds since
		// startAnswer.
		timer.scheduleAtFixedRate(task, 1000, 1000);
	}

	@Override
	public void initView() {
		counttimesText = (TextView) findViewById(R.id.counttimesText);
		// Two-digit padding: 5 shows as "05次".
		counttimesText.setText(String.format("%02d次", countTime));

		changeFragment();
	}

	public void changeFragment() {
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();

		Fragment fragment = new CountTimesFragment();

		fragmentTransaction.replace(CONTAIN_LAYOUT, fragment);

		fragmentTransaction.commitAllowingStateLoss();
	}

	public void changeFragmentGame() {

		try {

			fragmentManager = getSupportFragmentManager();
			fragmentTransaction = fragmentManager.beginTransaction();

			// Picks a game class at random and instantiates it through its no-argument
			// constructor; on failure the error is only printed and the current fragment stays.
			Fragment fragment = (Fragment) JavaUtils.getRandomGame().newInstance();

			fragmentTransaction.replace(CONTAIN_LAYOUT, fragment);

			fragmentTransaction.commitAllowingStateLoss();

		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

	}

	public TextView getCounttimesText() {
		return counttimesText;
	}

	public void setCounttimesText(TextView counttimesText) {
		this.counttimesText = counttimesText;
	}

	public int getCountTime() {
		return countTime;
	}

	public void setCountTime(int countTime) {
		this.countTime = countTime;
		orignalTime = countTime;

		counttimesText.setText(String.format("%02d次", countTime));
	}

	public void decreaseCountTime() {
		countTime--;
		// Example: starting from 3, the third call brings countTime to 0 and ends the session,
		// while the first two only refresh the label to "02次" and "01次".
		if (countTime == 0 || countTime < 0) {
			myApp.setTime(countdown);
			MyLog.i("=======getCountTime======" + countdown);
			Intent intent = new Intent(CountTimesActivity.this,
					ScoreResultShowActivity.class);

			Bundle bundle = new Bundle();
			bundle.putSerializable("key", statisticsBean);
			intent.putExtras(bundle);

			startActivity(intent);

			finish();
		} else {
			counttimesText.setText(String.format("%02d次", countTime));
		}

		
	}

	@Override
	protected void onDestroy() {
		// Stops the counting thread so it does not outlive the activity.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

}
