package com.syderen.intelligence.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syderen.intelligence.R;

/**
 * 逻辑推理: the module has no questions yet, so the page only says so.
 */
public class LogicFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_logic, container, false);
	}

}
