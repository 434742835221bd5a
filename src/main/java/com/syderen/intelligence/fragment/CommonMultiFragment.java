/*
 * Runs a least-common-multiple drill with the same flow as the divisor drill: it draws two or
 * three distinct numbers from fifteen candidates, shows them, and raises the keyboard. In free
 * practice, the compute button shows the multiple found by leastCommonMultiple and the next button
 * redraws. In CONTROL_TIME or CONTROL_TIMES mode, the next button scores the typed answer, 5.0 if
 * right and 0.0 otherwise, into the activity's statistics list and switches games. The static
 * Euclid helpers compute a divisor and a multiple for two numbers.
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
import com.syderen.intelligence.bean.CommonMultiBean;
import com.syderen.intelligence.util.Constant;
import com.syderen.intelligence.util.JavaUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 最小公倍数
 * 
 *
 */
public class CommonMultiFragment extends BaseFragment implements
		View.OnClickListener {
	
	/**
	 * Holds the count of numbers in the current question; onClick parses back exactly this many
	 * slots.
	 */
	private int size;
	
	/**
	 * One entry is chosen with random.nextInt(2), giving two or three numbers per question.
	 */
	private int[] sizeArray = { 2, 3, };
	//定义一个数组存放候选数
	private int[] result = { 12, 15, 16, 18, 20, 24, 27, 30, 32, 36,40,48,60,64,72 };
	
	//flagArray 用来标示数字是否已使用
	private boolean[] flagArray = { false, false, false, false, false, false,
			false, false, false, false ,false,false,false,false,false};
	
	
	/**
	 * Slots 0 to 2 show the drawn numbers; slot 3 shows the computed multiple.
	 */
	private TextView[] textArray = new TextView[4];
	private Button nextMinBtn, getCommBtn;
	private EditText inputEdit;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.activity_common_multi, container, false);
		initView(v);
		return v;
	}

	private void initView(View v) {
		
		getCommBtn = (Button) v.findViewById(R.id.getCommBtn);
		getCommBtn.setOnClickListener(this);
		nextMinBtn = (Button) v.findViewById(R.id.nextMinBtn);
		nextMinBtn.setOnClickListener(this);
		
		textArray[0] = (TextView) v.findViewById(R.id.firstMinText);
		textArray[1] = (TextView) v.findViewById(R.id.secondMinText);
		textArray[2] = (TextView) v.findViewById(R.id.thirdMinText);
		textArray[3] = (TextView) v.findViewById(R.id.showMinResultText);
		inputEdit = (EditText) v.findViewById(R.id.inputEdit);
		
		if(myApp.getModle_type() == Constant.CONTROL_TIME || myApp.getModle_type() == Constant.CONTROL_TIMES){
			getCommBtn.setVisibility(View.INVISIBLE);
			JavaUtils.setActivityTitle(myApp, activity, modelCountDownTitle, modelTimesTitle,5);
		}

		initData();
	}
	
	private void initData(){
		Random random = new Random();
		size = sizeArray[random.nextInt(2)];
		for (int i = 0; i < size; i++) {
			int index;
			do {
				// The bound 15 matches the candidate and flag arrays, and the loop repeats until
				// an unused index comes up.
				index = random.nextInt(15);
			} while (isUsed(index));

			textArray[i].setText(result[index] + "");
			textArray[i].setVisibility(View.VISIBLE);
			flagArray[index] = true;
		}
		
		// Slot 2 may still be visible from an earlier three-number draw, because the loop only
		// shows slots it fills.
		if (size == 2) {
			textArray[2].setVisibility(View.GONE);
		}
		
		
		inputEdit.requestFocus();
		/**
		 * 设置延迟后，弹出输入法
		 */
		Handler handler=new Handler();
		// The Runnable runs on the thread that created the Handler, 100 ms after the focus
		// request.
		handler.postDelayed(new Runnable() {
			@Override
			public void  run() {
				InputMethodManager inputManager = (InputMethodManager)inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
				inputManager.showSoftInput(inputEdit, 0);  
			}
			
		}, 100);
	}
	
	
	
	private boolean isUsed(int index) {
		return flagArray[index];
	}
	
	//求最大公约数
	public static int maxCommonDivisor(int m, int n) {
		// Swapping puts the larger value first, so m % n starts from the larger number.
		if (m < n) {// 保证m>n,若m<n,则进行數值交换
			int temp = m;
			m = n;
			n = temp;
		}
		// Euclid's algorithm, for example (12, 18): the swap gives (18, 12), 18 % 12 is 6, then
		// (12, 6) has remainder 0, so the result is 6.
		return m % n == 0 ? n : maxCommonDivisor(n, m % n);// 条件表达式:根据条件决定取值
	}
//求最大公约数
	public static int maxCommonDivisor2(int m, int n) {
		if (m < n) {// 保证m>n,若m<n,则进行數值交换
			int temp = m;
			m = n;
			n = temp;
		}
		// This is the same Euclid step written as a loop: (18, 12) becomes (12, 6), and the loop
		// stops once 12 % 6 is 0, returning 6.
		while (m % n != 0) {// 相除余數不为0
			int temp = m % n;
			m = n;
			n = temp;
		}
		return n;
	}
	
	//求最小公倍数
	public static int minCommonMultiple(int m,int n){
		// The product is divided by the divisor, for example 12 and 18 give 216 / 6 = 36.
		return (m*n)/maxCommonDivisor(m, n);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.getCommBtn:
			if(TextUtils.isEmpty(inputEdit.getText().toString())){
				Toast.makeText(getActivity(), "请输入计算结果", Toast.LENGTH_LONG).show();
				return;
			}
			int[] result = new int[size];
			for (int i = 0; i < size; i++) {
				result[i] = Integer.parseInt(textArray[i].getText().toString());
			}

			// For example, with 12 and 18 shown, slot 3 reads 最小公倍数是：36.
			int resultShow = leastCommonMultiple(result);
			textArray[3].setText("最小公倍数是："+ resultShow);
			

			break;
		case R.id.nextMinBtn:
			

		// Scored modes record a result and leave through the break after changing games, so the
		// redraw below is skipped.
		if(myApp.getModle_type() == Constant.CONTROL_TIME || myApp.getModle_type() == Constant.CONTROL_TIMES){ 
				
				CommonMultiBean bean = new CommonMultiBean();//声明一个最小公倍数Bean
				
				if(!TextUtils.isEmpty(inputEdit.getText().toString())){
					
					
					int[] resultFlag = new int[size];
					for (int i = 0; i < size; i++) {
						resultFlag[i] = Integer.parseInt(textArray[i]
								.getText().toString());
					}

					int resultTemp = leastCommonMultiple(resultFlag);
					// Here the stored multiple is compared with the typed value, whereas the
					// divisor drill compares in the opposite order. Both branches set right and
					// score explicitly.
					if (resultTemp == Integer.parseInt(inputEdit.getText().toString())) {
						bean.setRight(true);
						bean.setScore(5.0);
					}else{
						bean.setRight(false);
						bean.setScore(0.0);
					}
				}else{
					bean.setRight(false);
					bean.setScore(0.0);
				}
				
				
				// The bean is added to the activity's statistics list, which is created and stored
				// the first time.
				BaseActivity activity = (BaseActivity)getActivity();
				List<CommonMultiBean> list =activity.getStatisticsBean().getCommonMultiList();
				if(list == null){
					list = new ArrayList<CommonMultiBean>();
					list.add(bean);
					activity.getStatisticsBean().setCommonMultiList(list);
				}else{
					list.add(bean);
				}
				
				// Only a CountTimesActivity host counts down its remaining questions.
				if (activity instanceof CountTimesActivity) {
					((CountTimesActivity) activity).decreaseCountTime();
				} 
				
				
				JavaUtils.changeFragmentGame(getActivity());
				break;
			}
			
			// The flags are reset so every candidate is eligible again. Without this, repeated
			// draws would run out of free indices.
			flagArray = new boolean[] { false, false, false, false, false,
					false, false, false, false, false,false,false,false,false,false };
			
			textArray[3].setText("");
			inputEdit.setText("");

			initData();
			break;

		}
	}
	
	public  int leastCommonMultiple(int[] arrays){
		int temp=0;
		// It tests each positive i in ascending order and returns the first one that every element
		// divides. For [12, 18], the first such value is 36.
		for(int i = 1;i < Integer.MAX_VALUE; i++){
			int j = arrays.length;
			for (; j >0; j--) {
				// temp2 counts the elements that divide i; the scan breaks at the first element
				// that does not, so temp2 equals the length only when all of them divide i.
				int temp2 = 0;
				for (int in : arrays) {
					if(i % in != 0){
						break;
					}
					temp2 += 1;
				}
				if(temp2 == arrays.length){
					temp = i;
					break;
				}
			}
			
			// A nonzero temp means a common multiple was found at this i. It is logged to standard
			// output and returned.
			if(temp > 0){
				System.out.println(Arrays.toString(arrays)+"的最小公倍数为："+temp);
				return temp;
			}
		}
		// Reached only if no i below Integer.MAX_VALUE is a common multiple.
		return 0;
	}
	
	@Override
	public void onDestroyView() {
		// Any exception, such as getCurrentFocus returning null, is swallowed so that
		// super.onDestroyView still runs.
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
