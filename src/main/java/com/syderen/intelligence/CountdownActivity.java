/*
 * Runs a session limited by time, shown as minutes and seconds. A settings fragment is shown
 * first, and startAnswer schedules a once-per-second task that decrements the countdown. When the
 * countdown is already zero at a tick, the task records a time of 0 in the shared application
 * object, stops the timer and opens the results screen with the session's statistics.
 */
package com.syderen.intelligence;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.syderen.intelligence.bean.StatisticsBean;
import com.syderen.intelligence.fragment.SettingTimeFragment;
import com.syderen.intelligence.util.Constant;
import com.syderen.intelligence.util.JavaUtils;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownActivity extends BaseActivity {

	private TextView countDownText;

	private static final int CONTAIN_LAYOUT = R.id.contentLayout;

	private int countdown = 1800;

	/** 计时器 **/
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_countdown);
		// Overrides the field's initial value, so a session starts at five minutes unless
		// setCountdown changes it.
		countdown = 5 * 60;
		initView();

		enableBackButton();

		myApp.setModle_type(Constant.CONTROL_TIME);

	}

	@Override
	public void initView() {

		countDownText = (TextView) findViewById(R.id.countDownText);
		countDownText.setText(String.format("%02d分%02d秒", countdown / 60,
				countdown % 60));

		// The timer is created here, so startAnswer must run after initView or it would
		// dereference a null timer.
		timer = new Timer();

		changeSettingFragment();

	}

	public void startAnswer() {

		TimerTask task = new TimerTask() {

			@Override
			public void run() {

				// Example: from 2, the first two ticks show "00分01秒" and "00分00秒", and only the
				// third tick takes the else branch.
				if (countdown > 0) {
					countdown--;

					// The task runs on the timer's thread, so the label change is posted to the UI
					// thread.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							countDownText.setText(String.format("%02d分%02d秒",
									countdown / 60, countdown % 60));
							countDownText.setVisibility(View.VISIBLE);
						}
					});

				} else {
					myApp.setTime(0);
					timer.cancel();
					Intent intent = new Intent(CountdownActivity.this,
							ScoreResultShowActivity.class);

					Bundle bundle = new Bundle();
					bundle.putSerializable("key", statisticsBean);
					intent.putExtras(bundle);

					startActivity(intent);

					finish();
				}

			}
		};
		// Zero delay: the first decrement happens as soon as the task is scheduled.
		timer.scheduleAtFixedRate(task, 0, 1000);

	}

	public void changeFragmentGame() {

		try {

			fragmentManager = getSupportFragmentManager();
			fragmentTransaction = fragmentManager.beginTransaction();

			Fragment fragment = (Fragment) JavaUtils.getRandomGame().newInstance();

			fragmentTransaction.replace(CONTAIN_LAYOUT, fragment);

			fragmentTransaction.commitAllowingStateLoss();

		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

	}

	public void changeSettingFragment() {
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();

		Fragment fragment = new SettingTimeFragment();

		fragmentTransaction.replace(R.id.contentLayout, fragment);

		fragmentTransaction.commitAllowingStateLoss();

	}

	@Override
	protected void onDestroy() {

		statisticsBean = null;

		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		super.onDestroy();
	}

	@Override
	public StatisticsBean getStatisticsBean() {
		return statisticsBean;
	}

	public int getCountdown() {
		return countdown;
	}

	public void setCountdown(int countdown) {
		this.countdown = countdown;
		// Example: 125 seconds shows as "02分05秒".
		countDownText.setText(String.format("%02d分%02d秒", countdown / 60,
				countdown % 60));
	}

}
