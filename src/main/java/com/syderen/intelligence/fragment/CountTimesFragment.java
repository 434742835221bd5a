/*
 * Settings screen hosted by CountTimesActivity: one grid offers run lengths from 5 to 30, the
 * other offers game categories to toggle. Opening it presets the length to 5 on both the activity
 * and MyApp, and tapping a length updates both. The settings button requires at least one selected
 * category, hands the selected beans to JavaUtils.setIsRandom, and asks the activity to switch to
 * a game.
 */
package com.syderen.intelligence.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.syderen.intelligence.CountTimesActivity;
import com.syderen.intelligence.R;
import com.syderen.intelligence.adapter.SettingAdapter;
import com.syderen.intelligence.adapter.SettingCategoryAdapter;
import com.syderen.intelligence.bean.CategoryBean;
import com.syderen.intelligence.util.JavaUtils;
import com.syderen.intelligence.util.MyLog;

import java.util.ArrayList;
import java.util.List;

public class CountTimesFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private GridView gridView,settingCategoryGridView;
	private List<String> list;
	private SettingAdapter adapter;
	private Button settingBtn;
	private SettingCategoryAdapter categoryAdapter;
	/**
	 * Each bean pairs a label with the fragment class it opens.
	 */
	List<CategoryBean> categoryList;//分类list表

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.count_time_layout, container, false);
		initView(v);
		return v;
	}

	private void initView(View v) {

		gridView = (GridView) v.findViewById(R.id.settingGridView);
		list = new ArrayList<String>();
		list.add("5");
		list.add("10");
		list.add("15");
		list.add("20");
		list.add("25");
		list.add("30");

		adapter = new SettingAdapter(myApp, list);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		
		settingBtn = (Button) v.findViewById(R.id.settingBtn);
		settingBtn.setOnClickListener(this);
		
		
		categoryList = new ArrayList<CategoryBean>();
		categoryList.add(new CategoryBean("24点", Point24Fragment.class));
		categoryList.add(new CategoryBean("数独", SudokuFragment.class));
		categoryList.add(new CategoryBean("心算乘法", MultiFragment.class));
		categoryList.add(new CategoryBean("截位修正", DivisionFragment.class));
		categoryList.add(new CategoryBean("最大公约数", CommonDivisorFragment.class));
		categoryList.add(new CategoryBean("最小公倍数", CommonMultiFragment.class));
		// The null class makes this entry ignore taps in onItemClick, so it can never be selected.
		categoryList.add(new CategoryBean("占位", null));
		categoryList.add(new CategoryBean("分解质因数", PrimeFragment.class));
		
		settingCategoryGridView = (GridView) v.findViewById(R.id.settingCategoryGridView);
		categoryAdapter = new SettingCategoryAdapter(activity, categoryList);
		settingCategoryGridView.setAdapter(categoryAdapter);
		settingCategoryGridView.setOnItemClickListener(this);
		
		// The cast requires the host to be CountTimesActivity. This local shadows the inherited
		// activity field.
		CountTimesActivity activity = (CountTimesActivity) getActivity();
		activity.setCountTime(5);
		myApp.setCountOrTime(5);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.settingBtn:
			boolean result = false;
			List<CategoryBean> list = new ArrayList<CategoryBean>();
			// Selected beans are collected in grid order.
			for(int i=0;i<categoryList.size();i++){
				CategoryBean bean = categoryList.get(i);
				if (bean.isSelected()) {
					result = true;
					list.add(bean);
				}
				
			}
			// The result flag is set only when at least one bean was selected, so an empty
			// selection shows a toast and stops here.
			if(!result){
				Toast.makeText(activity, "请选择练习的分类", Toast.LENGTH_LONG).show();
				return;
			}
			JavaUtils.setIsRandom(list);
			CountTimesActivity activity = (CountTimesActivity) getActivity();
			activity.changeFragmentGame();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.settingGridView:
			// The grid items are the strings added in initView; tapping "15", for example, sets
			// the count to 15 on both the activity and MyApp.
			String result = (String) parent.getItemAtPosition(position);
			CountTimesActivity activity = (CountTimesActivity) getActivity();
			activity.setCountTime(Integer.parseInt(result));
			myApp.setCountOrTime(Integer.parseInt(result));
			adapter.setSelectPosition(position);
			break;
		
		case R.id.settingCategoryGridView:
			MyLog.i("===几次===settingCategoryGridView========");
			CategoryBean bean = (CategoryBean) parent.getItemAtPosition(position);
			// Only entries with a fragment class toggle their selection; the placeholder entry
			// ignores taps.
			if(bean.getFunctClass() != null){
				bean.setSelected(!bean.isSelected());
				categoryAdapter.setSelectPosition(position);
			}
			break;
		default:
			break;
		}
	}
}
