/*
 * Shows a list of efficiency records loaded from the database for the hosting record screen.
 * onCreateView builds the list view around an empty adapter and starts a background thread. That
 * thread queries DBManager with an Efficiency filter built from "1" and the type in the activity's
 * data bean, stores the result in the list field, and posts message 1. The handler then refreshes
 * the adapter with that list.
 */
package com.syderen.intelligence.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.syderen.intelligence.R;
import com.syderen.intelligence.RecordActivity;
import com.syderen.intelligence.adapter.ShowEfficiencyAdapter;
import com.syderen.intelligence.bean.Efficiency;
import com.syderen.intelligence.bean.EfficientBean;
import com.syderen.intelligence.database.DBManager;

import java.util.ArrayList;
import java.util.List;

public class RecordCountdownFragment extends BaseFragment {

	private RecordActivity recordActivity;
	private ListView showListView;
	private ShowEfficiencyAdapter adapter;
	private List<EfficientBean> list = new ArrayList<EfficientBean>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_record_countdown, container, false);
		// Clearing here means a recreated view starts with an empty list until the query finishes.
		list.clear();
		// activity comes from BaseFragment; this cast requires the host to be a RecordActivity.
		recordActivity = (RecordActivity) activity;
		
		showListView = (ListView) v.findViewById(R.id.showListView);
		adapter = new ShowEfficiencyAdapter(myApp, list);
		showListView.setAdapter(adapter);
		new Thread(runnable).start();
		return v;
	}

	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// This replaces the list reference instead of filling the old one, so the adapter only
			// sees the new rows through refresh in handleMessage.
			list = DBManager.getInstance(myApp).getModleList(new Efficiency("1", "", "", recordActivity.getAllDataBean().getType()));
			myHandler.sendEmptyMessage(1);
		}
	};
	
	/**
	 * A Handler built without a Looper argument binds to the looper of the thread constructing the
	 * fragment, so handleMessage runs there rather than on the query thread.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				adapter.refresh(list);
				break;
			}
		}
	};
	
}
