package com.syderen.intelligence.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syderen.intelligence.R;
import com.syderen.intelligence.bean.CategoryBean;

import java.util.List;

/**
 * A grid cell per game category; selected categories are highlighted, and the placeholder (no
 * class) keeps its cell but shows nothing.
 */
public class SettingCategoryAdapter extends BaseAdapter {

	private List<CategoryBean> list;
	private LayoutInflater inflater;

	public SettingCategoryAdapter(Context context, List<CategoryBean> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return null == list ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.item_setting, parent, false);
		}
		TextView text = (TextView) convertView;
		CategoryBean bean = list.get(position);
		if (bean.getFunctClass() == null) {
			text.setText("");
			text.setBackgroundColor(Color.TRANSPARENT);
		} else {
			text.setText(bean.getType());
			text.setBackgroundColor(bean.isSelected() ? Color.parseColor("#81C784") : Color.parseColor("#E0E0E0"));
		}
		return convertView;
	}

	/**
	 * Called with the position last tapped. A cell's look comes from its bean's isSelected(), so
	 * the cells are only redrawn.
	 */
	public void setSelectPosition(int selectPosition) {
		this.notifyDataSetChanged();
	}
}
