/*
 * Runs a prime-factorization exercise. It draws a number from 0 to 99, factors it by trial
 * division and builds one input box per prime factor, redrawing whenever no factors are found. The
 * expected factors are kept in builder as a product string such as "2*2*3". The player's entries
 * are joined into resultStr the same way, and both strings are evaluated with Calculator.calc.
 * Submit shows whether the answer is right; in timed and counted modes the submit button is
 * hidden, and Next instead records a scored PrimeBean and moves to the next game.
 */
package com.syderen.intelligence.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syderen.intelligence.BaseActivity;
import com.syderen.intelligence.CountTimesActivity;
import com.syderen.intelligence.R;
import com.syderen.intelligence.bean.PrimeBean;
import com.syderen.intelligence.util.Calculator;
import com.syderen.intelligence.util.Constant;
import com.syderen.intelligence.util.JavaUtils;
import com.syderen.intelligence.util.MyLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 功 能：质因数分解
 */
public class PrimeFragment extends BaseFragment implements View.OnClickListener {
	private TextView orginalNumText, eqientNumText, eqientResultText;
	private Button commintBtn, nextFenjieBtn;
	private LinearLayout layout;
	private EditText[] editTextArray;
	/**
	 * Holds the expected answer, the factors joined by *; it is rebuilt for each new number.
	 */
	private StringBuilder builder = null;
	/**
	 * Holds the player's entries joined by *; it is rebuilt on every check.
	 */
	private String resultStr = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_prime, container, false);
		builder = new StringBuilder();
		initView(v);
		return v;
	}

	/**
	 * @函数功能说明:init
	 */
	private void initView(View v) {
		orginalNumText = (TextView) v.findViewById(R.id.orginalNumText);
		eqientNumText = (TextView) v.findViewById(R.id.eqientNumText);
		eqientResultText = (TextView) v.findViewById(R.id.eqientResultText);		
		commintBtn = (Button) v.findViewById(R.id.commintBtn);
		layout = (LinearLayout) v.findViewById(R.id.layout);
		commintBtn.setOnClickListener(this);
		
		nextFenjieBtn = (Button)v.findViewById(R.id.nextFenjieBtn);
		nextFenjieBtn.setOnClickListener(this);
		
		
		if(myApp.getModle_type() == Constant.CONTROL_TIME||myApp.getModle_type() == Constant.CONTROL_TIMES){
			commintBtn.setVisibility(View.INVISIBLE);
			JavaUtils.setActivityTitle(myApp,activity, modelCountDownTitle, modelTimesTitle,6);
		}	
		
		initData();
	}

	
	private void initData(){
		builder = new StringBuilder();
		Random r = new Random();
		// nextInt(100) yields 0 to 99. For 0, 1 and primes no factors are found, and initDataRule
		// draws again.
		int num = r.nextInt(100);
		orginalNumText.setText(num + "");
		initDataRule(layout, num);
		fengjie(num);
		
		// The first box takes focus, and 100 ms later the soft keyboard is requested for it.
		editTextArray[0].requestFocus();
		
		new Handler().postDelayed(new Runnable() {  
            public void run() {  
        		InputMethodManager inputManager =  
        	            (InputMethodManager)editTextArray[0].getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
        	        inputManager.showSoftInput(editTextArray[0], 0);  
            }  
        }, 100);		
	}
	
	
	/** 
	* @param num 
	* @return 
	* @函数功能说明：分解--放在集合中 
	*/
	public List<Integer> fengjie(int num) {
		List<Integer> iList = new ArrayList<Integer>();
		int n = num;
		// Trial division up to num-1. For 12, i=2 removes two 2s and leaves 3, then i=3 removes
		// it, giving [2, 2, 3]. A prime is never reached by the loop, and for 0 or 1 the loop does
		// not run, so those give an empty list.
		for (int i = 2; i <num ; i++) {// 从2开始遍历
			while (n % i == 0) {
				iList.add(i);
				n /= i;
			}
		}

		return iList;
	}

	/** 
	* @param layout 
	* @param num 
	* @函数功能说明：按照规则填写数据 
	*/
	private void initDataRule(LinearLayout layout, int num) {
		// One box per prime factor (weight 2) with an "X" label (weight 1) between boxes; width 0
		// lets the weights share the row.
		layout.removeAllViews();
		List<Integer> fen = fengjie(num);
		int size = fen.size();
		// The redraw recurses through initData, which resets builder and rebuilds the layout; this
		// outer call then adds nothing.
		if(size <= 0){//质数--重新开局
			initData();
		}else{
			editTextArray = new EditText[size];
			for (int i = 0; i < size; i++) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
				EditText editText = new EditText(getActivity());
				params.weight = 2;
				editText.setLayoutParams(params);
				editText.setText("");
				editText.setInputType(InputType.TYPE_CLASS_NUMBER);
				editText.setTextSize(26);
				editText.setGravity(Gravity.CENTER);
				editTextArray[i] = editText;
				// builder gains each factor in order with * between them, e.g. 2*2*3 for 12.
				builder.append(fen.get(i));
				layout.addView(editText, params);

				// 添加"X"连接符
				if (i != size - 1) {
					LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
					TextView textView = new TextView(getActivity());
					params1.weight = 1;
					textView.setLayoutParams(params1);
					textView.setText("X");
					textView.setGravity(Gravity.CENTER);
					builder.append("*");
					textView.setTextSize(26);
					layout.addView(textView, params1);
				}
			}
		}		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.commintBtn://提交答案
				resultStr = "";
				boolean hasOne = false;
				// Any empty box stops the check with a toast before anything is evaluated.
				int temp = editTextArray.length;
				for(int i =0;i<temp;i++){
					if(TextUtils.isEmpty(editTextArray[i].getText().toString())){
						Toast.makeText(getActivity(), "请输入相应数字", Toast.LENGTH_LONG).show();
						return;
					}
					resultStr = resultStr + editTextArray[i].getText().toString();
					// hasOne records a box holding 1, which would let a wrong split match, e.g.
					// 1*3*4 for 12.
					hasOne |= Double.parseDouble(editTextArray[i].getText().toString()) == 1;
					if(i != temp-1){
						resultStr = resultStr + "*";
					}
				}		
				// Correct when the product of the entries equals the product of the expected
				// factors, i.e. the drawn number, and no box holds a 1. With one box per prime
				// factor, those entries are the prime factors.
				if(Calculator.calc(builder.toString())-Calculator.calc(resultStr)==0 && !hasOne){
					eqientResultText.setText("计算正确");
				}else{
					eqientResultText.setText("结果不正确");
				}
				MyLog.i("=========="+builder.toString());
				MyLog.i("=========="+resultStr);			
				break;
			case R.id.nextFenjieBtn:
				// Timed and counted modes score the answer through isRight (10 or 0) and append it
				// to the statistics list, creating the list on first use; other modes just draw a
				// new number.
				if(myApp.getModle_type() == Constant.CONTROL_TIME||myApp.getModle_type() == Constant.CONTROL_TIMES){
					PrimeBean bean = new PrimeBean();
					if(isRight()){//答对
						bean.setRight(true);
						bean.setScore(10);
					}else{
						bean.setRight(false);
						bean.setScore(0);
					}
					BaseActivity activity = (BaseActivity)getActivity();
					List<PrimeBean> list = activity.getStatisticsBean().getPrimeList();
					if(list == null){
						list = new ArrayList<PrimeBean>();
						list.add(bean);
						activity.getStatisticsBean().setPrimeList(list);
					}else{
						list.add(bean);
					}
					if(activity instanceof CountTimesActivity){
						((CountTimesActivity)activity).decreaseCountTime();
					}
					JavaUtils.changeFragmentGame(getActivity());
				}else{
					eqientResultText.setText("");
					initData();
				}				
				break;
			default:
				break;
		}
	}

	/**
	 * Runs the same check as Submit but returns the verdict instead of showing it; an empty box
	 * shows a toast and counts as wrong.
	 */
	private boolean isRight() {
		boolean ret = false;
		resultStr = "";
		boolean hasOne = false;
		int temp = editTextArray.length;
		for(int i =0;i<temp;i++){
			if(TextUtils.isEmpty(editTextArray[i].getText().toString())){
				Toast.makeText(getActivity(), "请输入相应数字", Toast.LENGTH_LONG).show();
				ret = false;
				return ret;
			}
			resultStr = resultStr + editTextArray[i].getText().toString();
			hasOne |= Double.parseDouble(editTextArray[i].getText().toString()) == 1;
			if(i != temp-1){
				resultStr = resultStr + "*";
			}
		}		
		if(Calculator.calc(builder.toString())-Calculator.calc(resultStr)==0 && !hasOne){
			ret = true;
		}
		return ret;
	}
	
	@Override
	public void onDestroyView() {
		// Hides the keyboard for the focused window. Any exception, such as when no view has
		// focus, is ignored so super.onDestroyView still runs.
		try {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			//确认完之后隐藏输入法
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {}
		super.onDestroyView();
	}

}
