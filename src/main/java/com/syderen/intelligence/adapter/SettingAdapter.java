/*
 * Grid adapter over strings that highlights one position at a time. The host calls
 * setSelectPosition on a tap, which stores the index and redraws the grid, so getView recolours
 * every visible cell against the new index.
 */
package com.syderen.intelligence.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syderen.intelligence.R;

import java.util.List;

/**
 * A grid cell per minute or count value; the selected cell is highlighted.
 */
public class SettingAdapter extends BaseAdapter {

	private List<String> list;
	private LayoutInflater inflater;
	/**
	 * Starts at 0, so the first cell is highlighted before any tap; an index past the end of the
	 * list highlights no cell.
	 */
	private int selectPosition = 0;

	public SettingAdapter(Context context, List<String> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no cells instead of failing.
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
		// The root of the item layout must be a TextView, or this cast fails.
		TextView text = (TextView) convertView;
		text.setText(list.get(position));
		// Recycled views are recoloured on every call, so a reused cell that was once selected
		// loses its highlight.
		text.setBackgroundColor(position == selectPosition ? Color.parseColor("#64B5F6") : Color.parseColor("#E0E0E0"));
		return convertView;
	}

	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
		// Redraws the visible cells so the old choice loses the highlight and the new one gains
		// it.
		this.notifyDataSetChanged();
	}
}
