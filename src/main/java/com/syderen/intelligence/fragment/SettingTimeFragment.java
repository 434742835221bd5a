/*
 * Setup screen for a timed practice session. The user picks a duration in minutes from one grid
 * and one or more practice categories from a second grid, then presses a button to start. Each
 * duration choice is written to the app object as minutes and to the hosting CountdownActivity as
 * seconds. Category taps toggle a selected flag on the shared CategoryBean objects. On start, the
 * selected beans go to JavaUtils.setIsRandom before the activity starts answering and switches to
 * the game fragment. initView must run first, because it builds both lists and sets the 5-minute
 * default.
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

import com.syderen.intelligence.CountdownActivity;
import com.syderen.intelligence.R;
import com.syderen.intelligence.adapter.SettingAdapter;
import com.syderen.intelligence.adapter.SettingCategoryAdapter;
import com.syderen.intelligence.bean.CategoryBean;
import com.syderen.intelligence.util.JavaUtils;
import com.syderen.intelligence.util.MyLog;

import java.util.ArrayList;
import java.util.List;

public class SettingTimeFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener{

	private GridView gridView, settingCategoryGridView;
	private SettingAdapter adapter;
	private List<String> list;
	private SettingCategoryAdapter categoryAdapter;
	private Button settingBtn;
	List<CategoryBean> categoryList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.setting_time_layout, container, false);
		initView(v);
		return v;
	}

	private void initView(View v) {
		gridView = (GridView) v.findViewById(R.id.settingGridView);
		// Entries are minutes and are later read with Integer.parseInt, so each must be a plain
		// integer string.
		list = new ArrayList<String>();
		list.add("5");
		list.add("10");
		list.add("15");
		list.add("20");
		list.add("25");
		list.add("30");
		myApp.setCountOrTime(5);
		adapter = new SettingAdapter(myApp, list);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		settingBtn = (Button) v.findViewById(R.id.settingBtn);
		settingBtn.setOnClickListener(this);

		// 练习分类数据
		categoryList = new ArrayList<CategoryBean>();
		categoryList.add(new CategoryBean("24点", Point24Fragment.class));
		categoryList.add(new CategoryBean("数独", SudokuFragment.class));
		categoryList.add(new CategoryBean("心算乘法", MultiFragment.class));
		categoryList.add(new CategoryBean("截位修正", DivisionFragment.class));
		categoryList.add(new CategoryBean("最大公约数", CommonDivisorFragment.class));
		categoryList.add(new CategoryBean("最小公倍数", CommonMultiFragment.class));
		// The placeholder has a null class, and onItemClick only toggles beans whose class is
		// non-null. It can therefore never be selected or passed on to JavaUtils.
		categoryList.add(new CategoryBean("占位", null));// 占位的
		categoryList.add(new CategoryBean("分解质因数", PrimeFragment.class));

		settingCategoryGridView = (GridView) v
				.findViewById(R.id.settingCategoryGridView);

		categoryAdapter = new SettingCategoryAdapter(activity, categoryList);// 传递的categoryList
		settingCategoryGridView.setAdapter(categoryAdapter);
		settingCategoryGridView.setOnItemClickListener(this);

		// 设置计时倒数初值--分钟*60转换为秒
		CountdownActivity activity = (CountdownActivity) getActivity();
		// The countdown is set in seconds, e.g. "5" becomes 5*60 = 300.
		activity.setCountdown(Integer.parseInt(list.get(0))*60);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.settingBtn:
			// 开始答题前需确认已选择分类
			boolean result = false;
			// This local list of chosen categories shadows the minutes field of the same name.
			List<CategoryBean> list = new ArrayList<CategoryBean>();
			// 选中的分类记入list（没有选中的不写入）
			for (int i = 0; i < categoryList.size(); i++) {
				CategoryBean bean = categoryList.get(i);
				if (bean.isSelected()) {
					result = true;
					list.add(bean);
				}
			}

			// result is true exactly when at least one bean was selected, so an empty choice shows
			// a toast and nothing starts.
			if (!result) {// 未选中
				Toast.makeText(activity, "请选择练习的分类", Toast.LENGTH_LONG).show();
				return;
			} else {

				// 选择结束----------存储到--【JavaUtils类中】【list<CatergoryBean>】
				JavaUtils.setIsRandom(list);
				CountdownActivity activity = (CountdownActivity) getActivity();
				activity.startAnswer(); // 计时开始--答题开始--
				activity.changeFragmentGame();
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		switch (parent.getId()) {
		// Both grids share this listener, and the parent view id tells them apart.
		case R.id.settingGridView:
			String result = (String) parent.getItemAtPosition(position);

			// ------------点击每个布局，比如5，10,15,20等分钟时--------------
			// 设置计时倒数初值--分钟*60转换为秒
			CountdownActivity activity = (CountdownActivity) getActivity();
			// Tapping "15" sets 900 seconds on the activity while the app keeps 15 minutes.
			activity.setCountdown(Integer.parseInt(result)*60);


			adapter.setSelectPosition(position);
			myApp.setCountOrTime(Integer.parseInt(result));
			break;
		case R.id.settingCategoryGridView:

			MyLog.i("====计时==settingCategoryGridView========");
			CategoryBean bean = (CategoryBean) parent
					.getItemAtPosition(position);

			// Each tap flips the flag, so tapping a category twice deselects it.
			if (bean.getFunctClass() != null) {
				bean.setSelected(!bean.isSelected());
				categoryAdapter.setSelectPosition(position);
			}
			break;
		}
	}
}
