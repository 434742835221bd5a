/*
 * Launcher screen: onClick routes each button by its view id, either starting the matching
 * activity or passing a fixed share text to JavaUtils.sendShare. No listener is registered in this
 * class, so clicks reach onClick only through however the layout binds the buttons.
 */
package com.syderen.intelligence;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syderen.intelligence.util.JavaUtils;

/**
 * Start screen. Each button opens one mode or screen; the last one shares the app.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	@Override
	public void onClick(View v) {
		// Any id not listed falls to default and does nothing.
		switch (v.getId()) {
		case R.id.practiceButton:
			startActivity(new Intent(MainActivity.this, PracticeActivity.class));
			break;
		case R.id.countdownButton:
			startActivity(new Intent(MainActivity.this, CountdownActivity.class));
			break;
		case R.id.countTimesButton:
			startActivity(new Intent(MainActivity.this, CountTimesActivity.class));
			break;
		case R.id.statisticButton:
			startActivity(new Intent(MainActivity.this, StatisticActivity.class));
			break;
		case R.id.aboutButton:
			startActivity(new Intent(MainActivity.this, AboutActivity.class));
			break;
		case R.id.guideButton:
			startActivity(new Intent(MainActivity.this, UserGuideActivity.class));
			break;
		case R.id.shareButton:
			// MainActivityTest expects this text to leave as a non-empty text/plain send wrapped
			// in a chooser.
			JavaUtils.sendShare(MainActivity.this, "我在用行测练习APP练数字推理，你也来试试吧！");
			break;
		default:
			break;
		}
	}

	/**
	 * Left empty because the screen needs no setup beyond setContentView.
	 */
	@Override
	public void initView() {

	}

}
