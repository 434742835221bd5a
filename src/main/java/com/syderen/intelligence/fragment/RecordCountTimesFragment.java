/*
 * Lists records loaded from DBManager. onCreateView binds an adapter to an empty list and starts a
 * thread that runs the query, and the handler then refreshes the adapter with the result.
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

/**
 * 功 能：计次数练习
 */
public class RecordCountTimesFragment extends BaseFragment {
	private ShowEfficiencyAdapter adapter;
	private ListView showListView;
	private List<EfficientBean> list = new ArrayList<EfficientBean>();
	private RecordActivity recordActivity;
	
	Runnable runnable = new Runnable() {		
		@Override
		public void run() {
			// The query runs off the main thread and replaces list. myHandler was created when the
			// fragment was constructed, so the refresh runs on that thread's looper.
			list = DBManager.getInstance(myApp).getModleList(new Efficiency("2", "","",recordActivity.getAllDataBean().getType()));
			myHandler.sendEmptyMessage(1);
		}
	};
	
	Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				adapter.refresh(list);//刷新
				break;
			default:
				break;
			}
		};
	};
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_record_count_times, container,false);
		list.clear();
		// recordActivity must be set before the thread starts, because the query reads its type
		// from getAllDataBean().
		recordActivity = (RecordActivity)activity; 
		showListView = (ListView)v.findViewById(R.id.showListView);
		adapter = new ShowEfficiencyAdapter(myApp,list);
		showListView.setAdapter(adapter);
		
		//new Thread
		new Thread(runnable).start();
		
		return v;
	}

}
