/*
 * Runs a greatest-common-divisor drill: it draws two or three distinct numbers from a fixed list
 * of fifteen, shows them, and raises the keyboard for the answer. In free practice, the compute
 * button shows the answer from Denominator.shortDivision and the next button draws a new question.
 * In CONTROL_TIME or CONTROL_TIMES mode, the compute button is hidden; the next button scores the
 * typed answer into the activity's statistics bean and asks JavaUtils to switch games. flagArray
 * marks used candidates during a draw and is reset before each practice redraw.
 */
package com.syderen.intelligence.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.syderen.intelligence.BaseActivity;
import com.syderen.intelligence.CountTimesActivity;
import com.syderen.intelligence.R;
import com.syderen.intelligence.bean.CommonDivisorBean;
import com.syderen.intelligence.util.Denominator;
import com.syderen.intelligence.util.Constant;
import com.syderen.intelligence.util.JavaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 最大公约数
 * 
 */
public class CommonDivisorFragment extends BaseFragment implements
		View.OnClickListener {
	
	//定义一个数组存放候选数
	private int[] result = { 12, 15, 16, 18, 20, 24, 27, 30, 32, 36,40,48,60,64,72 };
	//flagArray 用来标示数字是否已使用
	private boolean[] flagArray = { false, false, false, false, false, false,
			false, false, false, false ,false,false,false,false,false};
	
	private Button nextMinBtn, getCommBtn;

	private EditText inputEdit;

	/**
	 * onClick reads back exactly this many text slots when it computes or scores the answer.
	 */
	private int size; //个数变量,存放随机数的个数

	/**
	 * initData indexes this with random.nextInt(2), so each question has either two or three
	 * numbers.
	 */
	private int[] sizeArray = { 2, 3, };

	/**
	 * Slots 0 to 2 hold the drawn numbers and slot 3 holds the computed answer text.
	 */
	private TextView[] textArray = new TextView[4];

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_common_divisor, container, false);
		initView(v);
		return v;
	}
	
	private void initView(View v) {

		inputEdit = (EditText) v.findViewById(R.id.inputEdit);
		getCommBtn = (Button) v.findViewById(R.id.getCommBtn);
		getCommBtn.setOnClickListener(this);
		nextMinBtn = (Button) v.findViewById(R.id.nextMinBtn);
		nextMinBtn.setOnClickListener(this);

		textArray[0] = (TextView) v.findViewById(R.id.firstMinText);
		textArray[1] = (TextView) v.findViewById(R.id.secondMinText);
		textArray[2] = (TextView) v.findViewById(R.id.thirdMinText);
		textArray[3] = (TextView) v.findViewById(R.id.showMinResultText);
		
		if(myApp.getModle_type() == Constant.CONTROL_TIME || myApp.getModle_type() == Constant.CONTROL_TIMES){
			getCommBtn.setVisibility(View.INVISIBLE);
			JavaUtils.setActivityTitle(myApp, activity, modelCountDownTitle, modelTimesTitle, 4);
		}

		initData();

	}

	private void initData() {
		Random random = new Random();

		size = sizeArray[random.nextInt(2)]; //取到随机数的个数

		for (int i = 0; i < size; i++) {
			int index;
			do {
				// The bound 15 matches the length of the candidate and flag arrays. The loop
				// retries until it finds an unused index, and with at most three taken it soon
				// finds one.
				index = random.nextInt(15);
			} while (isUsed(index));

			textArray[i].setText(result[index] + "");
			textArray[i].setVisibility(View.VISIBLE);//设置可见
			flagArray[index] = true;
		}

		// The loop only makes drawn slots visible, so a third slot left visible by an earlier
		// three-number draw has to be hidden here.
		if (size == 2) {
			textArray[2].setVisibility(View.GONE);
		}

		inputEdit.requestFocus();

		// The Handler binds to the current thread's looper, so the keyboard request runs on the UI
		// thread 100 ms after the focus request.
		Handler handler = new Handler(); // 打开键盘
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(inputEdit, 0);
			}

		}, 100);
	}

	private boolean isUsed(int index) {
		return flagArray[index];
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) { 
		case R.id.getCommBtn:
			// An empty input is refused even though this button only shows the answer and never
			// reads the typed value.
			if(TextUtils.isEmpty(inputEdit.getText().toString())){
				Toast.makeText(getActivity(), "请输入计算结果", Toast.LENGTH_LONG).show();
				return;
			}
			
			// This local array shadows the candidate field of the same name; it holds the numbers
			// parsed back from the visible slots.
			int[] result = new int[size];
			for (int i = 0; i < size; i++) {
				result[i] = Integer.parseInt(textArray[i].getText().toString());
			}

			// If shortDivision throws, the exception is only printed and the answer text keeps its
			// old value.
			try {
				//用分解质因数的方法求出最大公约数
				int resultShow = Denominator.shortDivision(result);
				textArray[3].setText("最大公约数是："+ resultShow);
			} catch (Exception e) {
				e.printStackTrace();
			}
		
			break;
		case R.id.nextMinBtn:
			// In scored modes, this branch ends with break after switching games, so the practice
			// redraw below runs only outside these modes.
			if(myApp.getModle_type() == Constant.CONTROL_TIME || myApp.getModle_type() == Constant.CONTROL_TIMES){ 
				
				CommonDivisorBean bean = new CommonDivisorBean();//声明一个最大公约数Bean
				if(!TextUtils.isEmpty(inputEdit.getText().toString())){
					
					int resultTemp = Integer.parseInt(inputEdit.getText()
							.toString());
					
					int[] resultFlag = new int[size];
					for (int i = 0; i < size; i++) {
						resultFlag[i] = Integer.parseInt(textArray[i]
								.getText().toString());
					}

					try {
						// For example, with 12 and 18 shown, an input of 6 marks the bean right
						// with score 1.0. Any other value leaves right and score unset here.
						if (resultTemp == Denominator.shortDivision(resultFlag)) {
							bean.setRight(true);
							bean.setScore(1.0);//经过验证之后设置结果
						}
					} catch (Exception e) {
						e.printStackTrace();
						bean.setRight(false);
						bean.setScore(0.0);
					}
				}else{
					bean.setRight(false);
					bean.setScore(0.0);
				}
				
				// The result is appended to the activity's statistics list, which is created and
				// stored on first use so later questions add to the same list.
				BaseActivity activity = (BaseActivity)getActivity();
				List<CommonDivisorBean> list =activity.getStatisticsBean().getCommonDivisorList();
				if(list == null){
					list = new ArrayList<CommonDivisorBean>();
					list.add(bean);
					activity.getStatisticsBean().setCommonDivisorList(list);
				}else{
					list.add(bean);
				}
				
				// Only a CountTimesActivity host has its remaining count lowered. Other
				// BaseActivity hosts only record the result.
				if (activity instanceof CountTimesActivity) {
					((CountTimesActivity) activity).decreaseCountTime();
				} 
				
				
				JavaUtils.changeFragmentGame(getActivity());
				break;
			}
			
			// Clearing every flag makes all fifteen candidates drawable again. Without this, the
			// do-while in initData would eventually find no free index and never end.
			flagArray = new boolean[] { false, false, false, false, false,
					false, false, false, false, false,false,false,false,false,false };
			
			textArray[3].setText("");
			inputEdit.setText("");
			
			initData();
			
			break;
		}
	}

	@Override
	public void onDestroyView() {
		// Errors are swallowed. For example, when no view has focus, getCurrentFocus returns null,
		// and the resulting exception is caught so the view is still torn down.
		try {
			((InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					getActivity().getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
		super.onDestroyView();
	}

}
