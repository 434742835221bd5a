/*
 * Fills a list with one row per AllDataBean, using the same row layout and ViewHolder reuse as the
 * efficiency list. getView derives the attempt count and a whole-number percentage from the right
 * and error counts. It also shows the bean's name and its stored accuracy. setSelectPosition
 * stores an index and redraws the list.
 */
package com.syderen.intelligence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syderen.intelligence.R;
import com.syderen.intelligence.bean.AllDataBean;

import java.util.List;

public class ShowStatisticAdapter extends BaseAdapter {

	private List<AllDataBean> list;
	private Context context;
	private LayoutInflater inflater;
	private int selectPosition = 0;

	public ShowStatisticAdapter(Context context, List<AllDataBean> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(this.context);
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row keeps its ViewHolder in its tag, so only newly inflated rows run
		// findViewById.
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
		// Attempts are right plus error, kept as a long.
		long numData = list.get(position).getRightData() + list.get(position).getErrorData();
		int accuracy =0 ;
		// This guard prevents division by zero when a bean has no attempts, and the row then shows
		// 0%.
		if (numData!=0){
			// The multiply by 100 comes before the divide so integer math keeps the percentage.
			// For example, 7 right of 9 gives 700/9 = 77, so the row shows 77%; the result is
			// truncated, not rounded.
			accuracy = (int)(list.get(position).getRightData()*100/numData);
		}
		
		holder.showTextNum.setText(list.get(position).getRightData() + "/"
				+ numData);
		holder.showAccuracyText.setText(accuracy+"%");
		holder.showNameText.setText(list.get(position).getName());
		// This is the bean's own accuracy value, shown apart from the percentage computed above.
		holder.showScoreText.setText(list.get(position).getAccuracy()+"");
		return convertView;
	}

	public int getSelectPosition() {
		return selectPosition;
	}

	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
		this.notifyDataSetChanged();
	}

	static class ViewHolder {
		public TextView showNameText;
		public TextView showScoreText;
		public TextView showTextNum;
		public TextView showAccuracyText;
	}
}
