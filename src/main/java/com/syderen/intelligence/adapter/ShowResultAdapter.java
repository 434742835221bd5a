/*
 * List adapter that draws one result row per ScoreBean. getView inflates a row, or reuses one the
 * list hands back, and fills four text views from the bean at that position. The list is kept as
 * given, so rows come from whatever that list holds when the view is redrawn.
 */
package com.syderen.intelligence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syderen.intelligence.R;
import com.syderen.intelligence.bean.ScoreBean;

import java.util.List;

/**
 * A row per played type of a session: name, score, right and wrong counts.
 */
public class ShowResultAdapter extends BaseAdapter {

	private List<ScoreBean> list;
	private LayoutInflater inflater;

	public ShowResultAdapter(Context context, List<ScoreBean> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list reads as no rows.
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
		// A row is inflated only when no recycled view is offered; all four texts are then
		// overwritten, so nothing from an earlier row survives.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.show_statistic_item_layout, parent, false);
		}
		ScoreBean bean = list.get(position);
		((TextView) convertView.findViewById(R.id.showTexttname)).setText(bean.getName());
		((TextView) convertView.findViewById(R.id.showScoreText)).setText(bean.getScore() + "分");
		((TextView) convertView.findViewById(R.id.showTextNum)).setText("对" + bean.getRightData());
		((TextView) convertView.findViewById(R.id.showAccuracyText)).setText("错" + bean.getWrongData());
		return convertView;
	}
}
