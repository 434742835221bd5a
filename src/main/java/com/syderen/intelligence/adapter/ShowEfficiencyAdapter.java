/*
 * Fills a list with one row per EfficientBean and reuses rows through a ViewHolder stored in each
 * row's tag. getView writes the time in whole minutes, the total count and a right-over-attempted
 * ratio. refresh swaps in a whole new list and setSelectPosition stores an index, and both call
 * notifyDataSetChanged so the list redraws.
 */
package com.syderen.intelligence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syderen.intelligence.R;
import com.syderen.intelligence.bean.EfficientBean;
import com.syderen.intelligence.util.MyLog;

import java.util.List;

public class ShowEfficiencyAdapter extends BaseAdapter {

	private List<EfficientBean> list;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Selected row index, starting at 0; getView does not read it here.
	 */
	private int selectPosition = 0;

	public ShowEfficiencyAdapter(Context context, List<EfficientBean> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, but getItem and getView still index into it and need a
		// non-null list.
		return null == list ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a newly inflated row has its TextViews looked up; a recycled row takes them from
		// its tag, which avoids repeated findViewById calls.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.show_statistic_item_layout,
					null);
			holder = new ViewHolder();
			holder.showNameText = (TextView) convertView
					.findViewById(R.id.showTexttname);
			holder.showScoreText = (TextView) convertView
					.findViewById(R.id.showScoreText);
			holder.showTextNum = (TextView) convertView
					.findViewById(R.id.showTextNum);
			holder.showAccuracyText = (TextView) convertView
					.findViewById(R.id.showAccuracyText);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EfficientBean data = list.get(position);

		// Integer division drops the remainder, so a time of 150 shows "2分钟" and anything below 60
		// shows "0分钟".
		holder.showTextNum.setText((data.getTime()/60)+"分钟");
		MyLog.i("===getTime=dddd=="+data.getTime());
		holder.showAccuracyText.setText(data.getTotalNo()+"");
		// Shows right over right plus error; 7 right and 3 errors gives "7/10".
		holder.showScoreText.setText(data.getRight() + "/"
				+ (data.getRight() + data.getError()));
		return convertView;
	}

	public int getSelectPosition() {
		return selectPosition;
	}

	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
		this.notifyDataSetChanged();
	}

	/**
	 * Shows a newly loaded list.
	 */
	public void refresh(List<EfficientBean> list) {
		// The new list is held by reference rather than copied.
		this.list = list;
		this.notifyDataSetChanged();
	}

	static class ViewHolder {
		public TextView showNameText;
		public TextView showScoreText;
		public TextView showTextNum;
		public TextView showAccuracyText;
	}
}
