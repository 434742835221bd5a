/*
 * Runs a timed or practice drill in which the user divides one random four-digit number by another
 * and types the quotient. onCreateView inflates the layout and initView wires the buttons and a
 * signature pad for scratch work, then initData draws the first problem. In the CONTROL_TIME or
 * CONTROL_TIMES modes the check button is hidden, and the next button scores the answer into the
 * hosting BaseActivity's statistics before handing off to another game. In any other mode, the
 * next button simply draws a new problem.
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

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.syderen.intelligence.BaseActivity;
import com.syderen.intelligence.CountTimesActivity;
import com.syderen.intelligence.R;
import com.syderen.intelligence.bean.DivisionBean;
import com.syderen.intelligence.util.Calculator;
import com.syderen.intelligence.util.Constant;
import com.syderen.intelligence.util.JavaUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DivisionFragment extends BaseFragment implements View.OnClickListener {

	private TextView dividendText, divisorText;
	private EditText inputEdit;
    private TextView showDividResultText;
	private Button getResultBtn;
	private Button nextDiviBtn;
	/**
	 * Holds the current expression as "dividend/divisor"; it is null until initData runs, and both
	 * answer checks read it.
	 */
	private StringBuilder builder = null;
	/**
	 * Each operand lies in 1000..9999, so the divisor is never zero.
	 */
	private int firstOne, secondOne;
	
	private SignaturePad mSignaturePad;
    private Button mClearButton;
    private Button mSaveButton;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_division, container, false);
        initView(v);
        return v;
    }
	
	private void initView(View v) {
		
		dividendText = (TextView) v.findViewById(R.id.dividendText);
		divisorText = (TextView) v.findViewById(R.id.divisorText);
		
		inputEdit = (EditText) v.findViewById(R.id.inputEdit);
		showDividResultText = (TextView) v.findViewById(R.id.showDividResultText);
		getResultBtn = (Button) v.findViewById(R.id.getResultBtn);
		getResultBtn.setOnClickListener(this);
		nextDiviBtn = (Button) v.findViewById(R.id.nextDiviBtn);
		nextDiviBtn.setOnClickListener(this);
		// In the timed modes the answer is only scored when the next button is pressed, so the
		// check button is hidden but keeps its layout space.
		if(myApp.getModle_type() == Constant.CONTROL_TIME || myApp.getModle_type() == Constant.CONTROL_TIMES) {
			getResultBtn.setVisibility(View.INVISIBLE);
			
			JavaUtils.setActivityTitle(myApp, 
					activity, 
					modelCountDownTitle, 
					modelTimesTitle, 
					3);
		}
		
		mSignaturePad = (SignaturePad) v.findViewById(R.id.signature_pad);
        // The clear button is enabled only while the pad holds strokes; onClear disables it again.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                mClearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                mClearButton.setEnabled(false);
            }
        });
        mClearButton = (Button) v.findViewById(R.id.clear_button);
        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSignaturePad.clear();
            }
        });
		initData();
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.getResultBtn:
			
			// An empty answer is rejected with a toast before parsing.
			if(TextUtils.isEmpty(inputEdit.getText().toString())) {
				Toast.makeText(getActivity(), "请输入计算结果", Toast.LENGTH_LONG).show();
				return;
			}
			double result = Calculator.calc(builder.toString());
			// The entry's absolute value is divided by the Calculator result, so a typed negative
			// sign is ignored.
			double temp = Math.abs(Double.parseDouble(inputEdit.getText().toString())) / result;
			// An answer counts as correct within 1% relative error. For example, 5000/2000 gives
			// 2.5: typing 2.52 gives 1.008, which is correct, while typing 2.6 gives 1.04 and
			// reports 4%.
			if(Math.abs(temp - 1) < 0.01) {
				showDividResultText.setText("计算正确");
			} else {
				// The error is rounded half-up to two decimals before being shown as a whole
				// percent.
				double errorRate = new BigDecimal(
						Math.abs(temp - 1))
						.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				showDividResultText.setText("计算错误，误差率为" + Math.round(errorRate * 100) + "%");
			}
			break;
		case R.id.nextDiviBtn:
			
			showDividResultText.setText("");
			if(myApp.getModle_type() == Constant.CONTROL_TIME 
				|| Constant.CONTROL_TIMES == myApp.getModle_type()) {
				
				DivisionBean bean = new DivisionBean();
				// An empty entry scores 0 and skips isRight, which would otherwise try to parse an
				// empty string.
				if(TextUtils.isEmpty(inputEdit.getText().toString())) {
					bean.setRight(false);
					bean.setScore(0.0);
				}else if(isRight()) {
					bean.setRight(true);
					bean.setScore(10D);
				}else {
					bean.setRight(false);
					bean.setScore(0.0);
				}
				BaseActivity activity = (BaseActivity)getActivity();
				List<DivisionBean> list = activity.getStatisticsBean().getDivisionList();
				// The division list is created and stored on the statistics bean the first time it
				// is needed; after that, beans are appended in place.
				if(list == null) {
					list = new ArrayList<DivisionBean>();
					list.add(bean);
					
					activity.getStatisticsBean().setDivisionList(list);
				}else{
					list.add(bean);
				}
				// Only a CountTimesActivity host has its remaining-question count lowered.
				if(activity instanceof CountTimesActivity) {
					((CountTimesActivity)activity).decreaseCountTime();
				}
				JavaUtils.changeFragmentGame(getActivity());
			} else {
				initData();
			}
			break;
		}
		
	}

	/**
	 * Uses the same 1% tolerance as the check button and also writes the verdict text, which the
	 * caller cleared just before.
	 */
	private boolean isRight() {
		double result = Calculator.calc(builder.toString());
		double temp = Math.abs(Double.parseDouble(inputEdit.getText().toString())) / result;
		boolean isRight = false;
		if(Math.abs(temp - 1) < 0.01) {
			isRight = true;
			showDividResultText.setText("计算正确");
		} else {
			double errorRate = new BigDecimal(
					Math.abs(temp - 1))
					.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			showDividResultText.setText("计算错误，误差率为" + Math.round(errorRate * 100) + "%");
		}
		return isRight;
	}
	
	private void initData() {
		
		Random random = new Random();
		builder = new StringBuilder();
		firstOne = random.nextInt(9000) + 1000;
		secondOne = random.nextInt(9000) + 1000;
		dividendText.setText(firstOne + "");
		divisorText.setText(secondOne + "");
		// Rebuilding the builder here keeps the expression in step with the numbers on screen.
		builder.append(firstOne).append("/").append(secondOne);
		inputEdit.setText("");
		inputEdit.requestFocus();
		
		// The keyboard is requested 100 ms later, after requestFocus above, so the edit field has
		// focus when showSoftInput runs.
		new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager =
                		(InputMethodManager) inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(inputEdit, 0);
            }
        }, 100);
		
	}
	
	@Override
	public void onDestroyView() {
		
		// Any exception while hiding the keyboard is swallowed, so super.onDestroyView always
		// runs.
		try{
			// Only hide the keyboard when a view has focus
		    View v = getActivity().getCurrentFocus();
		    if (v != null) {
		        InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),   
		            	InputMethodManager.HIDE_NOT_ALWAYS);
		    }
		}catch (Exception e) {
		}
		super.onDestroyView();
	}
}
