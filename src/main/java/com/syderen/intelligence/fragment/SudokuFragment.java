/*
 * A 5x5 number puzzle with digits 1 to 5, drawn from SudokuData.SudokuArray and indexed by a
 * position persisted through MySPEdit. Cells ending in "x" are blanks, and each fill is recorded
 * in operateList as a position and value pair. Tapping a blank pushes a pending "x" entry and
 * shows the digit pad. A digit button turns that entry into the chosen value through
 * saveOperateList, and judge merges those values into the puzzle and passes the result to
 * RuleJudge. In mode 0, answers are checked and a new puzzle is loaded on success or on request.
 * In other modes, each answer scores 10 or 0 into the activity's statistics and moves on to the
 * next game fragment.
 */
package com.syderen.intelligence.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syderen.intelligence.BaseActivity;
import com.syderen.intelligence.CountTimesActivity;
import com.syderen.intelligence.R;
import com.syderen.intelligence.adapter.SudokuAdapter;
import com.syderen.intelligence.bean.SudokuBean;
import com.syderen.intelligence.bean.SudokuItemBean;
import com.syderen.intelligence.bean.SudokuJudgeResultBean;
import com.syderen.intelligence.data.MySPEdit;
import com.syderen.intelligence.data.RuleJudge;
import com.syderen.intelligence.data.SudokuData;
import com.syderen.intelligence.util.JavaUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SudokuFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	private GridView gridView;
	private SudokuAdapter adapter;
	/**
	 * Index of the blank last tapped. onClick reads its cell for every button press, so before any
	 * tap it points at cell 0.
	 */
	private int selectPosition;
	private Button restartButton;// 重置
	private Button newButton;// 新题
	private Button descButton;// 说明
	private Button resumeButton;// 回退
	private Button checkButton;// 检查
	/**
	 * Holds at most one entry per position and at most one pending "x" entry, kept at the tail.
	 */
	private LinkedList<SudokuItemBean> operateList = new LinkedList<SudokuItemBean>();// 操作记录
	private LinearLayout inputLayout, operateLayout;// 输入和操作
	/**
	 * Static, so every instance shares the puzzle currently in use. initView and newGame assign
	 * it.
	 */
	public static String[] sudoku;
	private MySPEdit mySPEdit;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.activity_sudoku, container, false);
		initView(v);
		JavaUtils.setActivityTitle(myApp, activity, modelCountDownTitle,
				modelTimesTitle, 1);
		return v;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only blank cells react; given cells are ignored.
		String s = sudoku[position];
		if (s.endsWith("x")) {

			// A pending "x" left by an earlier unfilled tap is dropped and its highlight cleared,
			// so only one cell waits for input at a time. Entries holding digits are kept.
			if (operateList != null && operateList.size() > 0) {

				SudokuItemBean operate = operateList.getLast();
				RelativeLayout layout = (RelativeLayout) parent
						.getChildAt(operate.getPosition());
				TextView textView = (TextView) layout.getChildAt(0);
				textView.setSelected(false);

				if (operate.getValue().equals("x")) {
					operateList.removeLast();
				}

			} else {
				operateList = new LinkedList<SudokuItemBean>();
			}

			SudokuItemBean operate = new SudokuItemBean();
			// The first character of a cell string is stored as the type; Integer.parseInt expects
			// it to be a digit.
			operate.setType(Integer.parseInt(s.substring(0, 1)));
			operate.setPosition(position);
			operate.setValue("x");
			operateList.addLast(operate);
			inputLayout.setVisibility(View.VISIBLE);
			operateLayout.setVisibility(View.GONE);
			selectPosition = position;

			RelativeLayout layout = (RelativeLayout) parent
					.getChildAt(position);
			TextView textView = (TextView) layout.getChildAt(0);
			textView.setSelected(true);
		}
	}

	@Override
	public void onClick(View v) {

		// The cell is looked up before the switch, so every branch works on the cell at
		// selectPosition.
		RelativeLayout reLayout = (RelativeLayout) gridView
				.getChildAt(selectPosition);
		TextView tv = (TextView) reLayout.getChildAt(0);
		switch (v.getId()) {
		case R.id.oneButton:
			tv.setText("1");
			saveOperateList("1", tv);
			break;
		case R.id.twoButton:
			tv.setText("2");
			saveOperateList("2", tv);
			break;
		case R.id.threeButton:
			tv.setText("3");
			saveOperateList("3", tv);
			break;
		case R.id.fourButton:
			tv.setText("4");
			saveOperateList("4", tv);
			break;
		case R.id.fiveButton:
			tv.setText("5");
			saveOperateList("5", tv);
			break;
		// Cancel discards the pending "x" entry pushed by onItemClick, leaving the cell unfilled.
		case R.id.cancelButton:
			operateList.removeLast();
			tv.setSelected(false);
			break;
		case R.id.newButton:
			// 新题或下一题

			if (myApp.getModle_type() == 0) {// 非限时训练

				SudokuJudgeResultBean result = judge();
				if (result.isSuccess()) {
					newGame();
					Toast.makeText(getActivity(), "答对啦！", Toast.LENGTH_LONG)
							.show();
				} else {
					// The positive button's empty listener only closes the dialog, so the board
					// and its fills are kept.
					new AlertDialog.Builder(getActivity())
							.setTitle("答案错误")
							.setMessage("错误原因：" + result.getErrMsg())
							.setPositiveButton("继续本局",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									})
							.setNegativeButton("新开一局",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											newGame();
										}
									}).show();
				}

				break;
			}

			// -------------------------------------------------------------//
			// ----------这里的逻辑，需要根据对错，生成相应的SudokuBean----------//
			// -------------------------------------------------------------//
			mySPEdit.setLastCompletPosition((mySPEdit.getLastCompletPosition() + 1)
					% SudokuData.SudokuArray.length);

			SudokuBean bean = new SudokuBean();

			SudokuJudgeResultBean result = judge();
			// 对了记10分，错了记0分
			if (result.isSuccess()) {
				bean.setRight(true);
				bean.setScore(10);
			} else {
				bean.setRight(false);
				bean.setScore(0);
			}

			BaseActivity activity = (BaseActivity) getActivity();
			List<SudokuBean> list = activity.getStatisticsBean()
					.getSudokuList();
			// The statistics list is created on the first answer and reused afterwards.
			if (list == null) {
				list = new ArrayList<SudokuBean>();
				list.add(bean);
				activity.getStatisticsBean().setSudokuList(list);
			} else {
				list.add(bean);
			}

			// In count-times mode each answer uses up one of the remaining questions.
			if (activity instanceof CountTimesActivity) {
				((CountTimesActivity) activity).decreaseCountTime();
			}

			JavaUtils.changeFragmentGame(getActivity());
			// return instead of break skips hiding the digit pad, since the fragment is being
			// replaced.
			return;
		case R.id.checkButton:
			SudokuJudgeResultBean result1 = judge();
			if (result1.isSuccess()) {
				Toast.makeText(getActivity(), "答对啦！", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(getActivity(), result1.getErrMsg(),
						Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.resumeButton:
			// Undo removes the latest entry and clears its cell text. If that entry was a pending
			// "x", the text was already empty.
			if (operateList != null && operateList.size() != 0) {
				SudokuItemBean operate = operateList.getLast();
				RelativeLayout layout = (RelativeLayout) gridView
						.getChildAt(operate.getPosition());
				TextView textView = (TextView) layout.getChildAt(0);
				textView.setSelected(false);
				textView.setText("");
				operateList.removeLast();
			} else {
				// With nothing to undo, returning leaves the pad visibility unchanged.
				return;
			}
			break;
		case R.id.restartButton:
			operateList.clear();
			// Restart rebuilds the adapter from the same puzzle, discarding the fills on screen
			// without changing the stored index.
			adapter = new SudokuAdapter(getActivity(), mySPEdit.getLastCompletPosition(),
					sudoku);
			gridView.setAdapter(adapter);
			break;
		}
		inputLayout.setVisibility(View.GONE);
		operateLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 新游戏
	 */
	private void newGame() {
		// Advances to the next stored puzzle and wraps to 0 after the last. The new index is
		// persisted, so a later initView starts there.
		mySPEdit.setLastCompletPosition((mySPEdit.getLastCompletPosition() + 1)
				% SudokuData.SudokuArray.length);
		sudoku = SudokuData.SudokuArray[mySPEdit.getLastCompletPosition()];
		operateList.clear();
		adapter = new SudokuAdapter(getActivity(), mySPEdit.getLastCompletPosition(),
				sudoku);
		gridView.setAdapter(adapter);
	}

	/**
	 * 判断
	 */
	private SudokuJudgeResultBean judge() {
		// For each blank, the first non-"x" entry at that index is used. The first blank without
		// one returns a failure naming row i/5+1 and column i%5+1; for example, i=7 gives row 2,
		// column 3. Filled blanks become the cell's first two characters plus the digit, and given
		// cells are copied unchanged.
		SudokuJudgeResultBean result = new SudokuJudgeResultBean();
		String[] tmpArray = new String[sudoku.length];
		for (int i = 0; i < sudoku.length; i++) {
			if (sudoku[i].contains("x")) {
				SudokuItemBean bean = null;
				for (SudokuItemBean operateBean : operateList) {
					if (operateBean.getPosition() == i
							&& !operateBean.getValue().equals("x")) {
						bean = operateBean;
						break;
					}
				}

				if (bean == null) {
					result.setSuccess(false);
					result.setErrMsg("您第" + (i / 5 + 1) + "行第" + (i % 5 + 1)
							+ "列还没有填写！");
					return result;
				} else {
					tmpArray[i] = sudoku[i].substring(0, 2) + bean.getValue();
				}
			} else {
				tmpArray[i] = sudoku[i];
			}
		}
		result = RuleJudge.judge(getActivity(), tmpArray);
		return result;
	}

	/**
	 * 保存操作列表
	 */
	private void saveOperateList(String value, TextView tv) {
		// Expects the pending tail entry from onItemClick. It is given the value and removed, one
		// older entry at the same position is dropped, and it is re-appended. For example,
		// [(3,"2"),(3,"x")] after pressing 4 becomes [(3,"4")].
		SudokuItemBean operate = operateList.getLast();
		operate.setValue(value);
		operateList.removeLast();

		if (operateList != null && operateList.size() > 0) {
			for (SudokuItemBean oprate2 : operateList) {
				if (oprate2.getPosition() == operate.getPosition()) {
					// Breaking right after the removal ends the for-each before it can step over
					// the modified list.
					operateList.remove(oprate2);
					break;
				}
			}
		}

		operateList.addLast(operate);
		tv.setSelected(false);

		// Logs every entry after each digit press.
		for (int i = 0; i < operateList.size(); i++) {
			Log.e("ok", i + ":" + operateList.get(i));
		}

	}

	private void initView(View v) {
		gridView = (GridView) v.findViewById(R.id.gridView);
		mySPEdit = MySPEdit.getInstance(getActivity());
		// The persisted index picks the puzzle, so the app resumes on the same one.
		sudoku = SudokuData.SudokuArray[mySPEdit.getLastCompletPosition()];
		adapter = new SudokuAdapter(getActivity(), mySPEdit.getLastCompletPosition(),
				sudoku);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		inputLayout = (LinearLayout) v.findViewById(R.id.inputLayout);
		operateLayout = (LinearLayout) v.findViewById(R.id.operateLayout);
		newButton = (Button) v.findViewById(R.id.newButton);
		descButton = (Button) v.findViewById(R.id.descButton);
		resumeButton = (Button) v.findViewById(R.id.resumeButton);
		checkButton = (Button) v.findViewById(R.id.checkButton);
		newButton.setOnClickListener(this);
		descButton.setOnClickListener(this);
		resumeButton.setOnClickListener(this);
		checkButton.setOnClickListener(this);
		restartButton = (Button) v.findViewById(R.id.restartButton);
		restartButton.setOnClickListener(this);

		// In non-zero modes the check button is hidden and the new-puzzle button is relabelled for
		// moving to the next question.
		if (myApp.getModle_type() != 0) {
			checkButton.setVisibility(View.GONE);
			newButton.setText("下一题");
		} else {
			checkButton.setVisibility(View.VISIBLE);
			newButton.setText("新题");
		}

		Button oneButton = (Button) v.findViewById(R.id.oneButton);
		oneButton.setOnClickListener(this);
		Button twoButton = (Button) v.findViewById(R.id.twoButton);
		twoButton.setOnClickListener(this);
		Button threeButton = (Button) v.findViewById(R.id.threeButton);
		threeButton.setOnClickListener(this);
		Button fourButton = (Button) v.findViewById(R.id.fourButton);
		fourButton.setOnClickListener(this);
		Button fiveButton = (Button) v.findViewById(R.id.fiveButton);
		fiveButton.setOnClickListener(this);
		Button cancelButton = (Button) v.findViewById(R.id.cancelButton);
		cancelButton.setOnClickListener(this);
	}

}
