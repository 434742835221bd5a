/*
 * Backs a two-page pager. Page titles come from a string-array resource, and getItem builds a new
 * fragment for position 0 or 1. The page count follows the array's length, so the array and the
 * switch must stay in step.
 */
package com.syderen.intelligence.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.syderen.intelligence.R;
import com.syderen.intelligence.fragment.RecordCountTimesFragment;
import com.syderen.intelligence.fragment.RecordCountdownFragment;

public class RecordAdapter extends FragmentStatePagerAdapter {

	private String[] titles;

	public RecordAdapter(Context context,FragmentManager fragmentManager) {
		super(fragmentManager);
		titles=context.getResources().getStringArray(R.array.record_array);
	}

	@Override
	public Fragment getItem(int position) {
		// The switch covers only positions 0 and 1; any other position returns null.
		Fragment mFragment = null;
		switch (position) {
		case 0:
			mFragment = new RecordCountTimesFragment();
			break;

		case 1:
			mFragment = new RecordCountdownFragment();
			break;
		default:
			break;
		}
		return mFragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public int getCount() {
		return titles.length;
	}

}
