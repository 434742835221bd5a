/*
 * Runs a drill in which the user multiplies a single digit by a two- or three-digit number.
 * initData draws the operands and shows the keyboard. In the CONTROL_TIME or CONTROL_TIMES modes,
 * the next button records a scored MultiBean in the host activity's statistics and switches games.
 * In practice mode, it toasts a verdict and draws a new problem. The operands are kept both in
 * fields and in the displayed text views, and the two modes read different ones.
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
import com.syderen.intelligence.bean.MultiBean;
import com.syderen.intelligence.util.Constant;
import com.syderen.intelligence.util.JavaUtils;
import com.syderen.intelligence.util.MyLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MultiFragment extends BaseFragment implements View.OnClickListener {

	TextView unitsDigit;
	TextView twoUnitsDigit;
	Button showResultBtn;
	TextView showResultText;
	Button nextBtn;
	private int firstOne, secondOne;

	private EditText resultEdit;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_multi, container, false);
		initView(v);
		return v;
	}
	
	private void initView(View v)
	{
		unitsDigit = (TextView) v.findViewById(R.id.unitsDigit);
		twoUnitsDigit = (TextView) v.findViewById(R.id.twoUnitsDigit);
		showResultBtn = (Button) v.findViewById(R.id.showResultBtn);
		showResultText = (TextView) v.findViewById(R.id.showResultText);
		nextBtn = (Button) v.findViewById(R.id.nextBtn);
		showResultBtn.setOnClickListener(this);
		nextBtn.setOnClickListener(this);
		resultEdit = (EditText) v.findViewById(R.id.resultEdit);
		// Timed modes hide the reveal-answer button, so the user cannot look up the product.
		if(myApp.getModle_type() == Constant.CONTROL_TIME || myApp.getModle_type() == Constant.CONTROL_TIMES) {
			showResultBtn.setVisibility(View.INVISIBLE);
			JavaUtils.setActivityTitle(myApp,
					activity, 
					modelCountDownTitle, 
					modelTimesTitle, 
					2);
		}
		initData();
	}
	
	/**
	 * 初始化生成随机数
	 */
	private void initData() {
		Random random = new Random();
		// The first operand is in 2..9 and the second is in 10..100.
		firstOne = random.nextInt(8) + 2;
		secondOne = random.nextInt(91) + 10;
		unitsDigit.setText(firstOne + "");
		twoUnitsDigit.setText(secondOne + "");
		resultEdit.requestFocus();
		
		// The keyboard is shown 100 ms after focus is requested, the same pattern used elsewhere
		// in the drills.
		new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager =
                		(InputMethodManager) resultEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(resultEdit, 0);
            }
        }, 100);
	}
	
	private int getResult() {
		return firstOne * secondOne;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.showResultBtn:
			// Reveals the product of the stored operands without scoring anything.
			showResultText.setText(getResult() + "");
			break;
		case R.id.nextBtn:
			
			if(myApp.getModle_type() == Constant.CONTROL_TIME 
					|| myApp.getModle_type() == Constant.CONTROL_TIMES) {
				
				MultiBean bean = new MultiBean();
				if(TextUtils.isEmpty(resultEdit.getText().toString())) {
					bean.setRight(false);
					bean.setScore(0.0);
				}else if(Double.parseDouble(resultEdit.getText().toString())
						== Integer.parseInt(unitsDigit.getText().toString())
						* Integer.parseInt(twoUnitsDigit.getText().toString())) {
					bean.setRight(true);
					bean.setScore(10D);
				}else {
					bean.setRight(false);
					bean.setScore(0.0);
				}
				BaseActivity activity = (BaseActivity)getActivity();
				List<MultiBean> list = activity.getStatisticsBean().getMultiList();
				// The list is created and stored on the statistics bean only on first use; later
				// answers append to it.
				if(list == null) {
					list = new ArrayList<MultiBean>();
					list.add(bean);
					
					activity.getStatisticsBean().setMultiList(list);
				}else{
					list.add(bean);
				}
				if(activity instanceof CountTimesActivity) {
					((CountTimesActivity)activity).decreaseCountTime();
				}
				JavaUtils.changeFragmentGame(getActivity());
			} else {
				MyLog.e("getResult():" + getResult());
				MyLog.e("resultEdit.getText():" + resultEdit.getText());
				// Practice mode compares strings exactly against the product, so for 7 × 45 "315"
				// passes but "315.0" or " 315" is reported as wrong.
				if(resultEdit.getText() != null && 
						resultEdit.getText().toString().length() != 0 && 
						resultEdit.getText().toString().equals(getResult() + "")) {
					
					Toast.makeText(getActivity(), "计算正确！", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(getActivity(), "计算错误，正确答案为" + getResult(), Toast.LENGTH_LONG).show();
				}

				// A new problem is drawn first, then the revealed answer and the entry are cleared
				// for it.
				initData();
				showResultText.setText("");
				resultEdit.setText("");
			}
			
			break;
		}
	}
	
	@Override
	public void onDestroyView() {
		// Failures while hiding the keyboard are ignored, so the view teardown always continues to
		// super.onDestroyView.
		try{
			// Only hide the keyboard when a view has focus
		    View v = getActivity().getCurrentFocus(); 
		    if (v != null) {
		        InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);  
		        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
		    }
		}catch (Exception e) {
		}
		super.onDestroyView();
	}
}
