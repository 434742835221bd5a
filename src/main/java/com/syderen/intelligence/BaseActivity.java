package com.syderen.intelligence;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.syderen.intelligence.bean.StatisticsBean;

/**
 * Base of every screen: holds the app object, the answers of the running session and the
 * fragment transaction the mode activities use, and handles the action bar's up arrow.
 */
public abstract class BaseActivity extends FragmentActivity {

	protected MyApp myApp;
	/**
	 * The games append each scored answer to its lists.
	 */
	protected StatisticsBean statisticsBean = new StatisticsBean();
	protected FragmentManager fragmentManager;
	protected FragmentTransaction fragmentTransaction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApp = (MyApp) getApplication();
	}

	public abstract void initView();

	/**
	 * Shows the up arrow in the action bar; choosing it closes the screen.
	 */
	public void enableBackButton() {
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public StatisticsBean getStatisticsBean() {
		return statisticsBean;
	}

}
