/*
 * Base for the app's fragments: in onCreate it caches the hosting activity, that activity's
 * application cast to MyApp, and two title string arrays, which subclasses pass to
 * JavaUtils.setActivityTitle when a timed or counted mode is active.
 */
package com.syderen.intelligence.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.syderen.intelligence.MyApp;
import com.syderen.intelligence.R;

public abstract class BaseFragment extends Fragment {
	protected MyApp myApp;
	protected FragmentActivity activity;
	protected String[] modelTimesTitle, modelCountDownTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every field is filled from getActivity, so subclasses may use them only after onCreate,
		// which is the case for onCreateView.
		myApp = (MyApp) getActivity().getApplication();
		activity = getActivity();
		modelTimesTitle = getActivity().getResources().getStringArray(
				R.array.countTimesStyleTitle);
		modelCountDownTitle = getActivity().getResources().getStringArray(
				R.array.countDownStyleTitle);
	}

}
