/*
 * Runs a 24-point card game. It deals four random values from 1 to 13, shows them as card images
 * and as number buttons, and redeals until Game24 returns at least one solution, which it keeps
 * for the answer button. The player builds an expression by tapping numbers, operators and
 * brackets, and each tap appends text to builder and to the display. A number button is disabled
 * and flagged once it is used. In mode 0 the expression is checked as soon as all four numbers are
 * used; in other modes Next scores it, stores the result in the activity's statistics and moves to
 * the next game.
 */
package com.syderen.intelligence.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syderen.intelligence.BaseActivity;
import com.syderen.intelligence.CountTimesActivity;
import com.syderen.intelligence.R;
import com.syderen.intelligence.bean.Point24Bean;
import com.syderen.intelligence.data.MySPEdit;
import com.syderen.intelligence.util.Calculator;
import com.syderen.intelligence.util.Game24;
import com.syderen.intelligence.util.Constant;
import com.syderen.intelligence.util.JavaUtils;
import com.syderen.intelligence.util.MyLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 功 能：24点段
 */
public class Point24Fragment extends BaseFragment implements View.OnClickListener{
	public static final int TOTAL_NUM = 4;//共4个数字
	private Button[] numBtn = new Button[TOTAL_NUM];//四个数字按钮（solve）
	private Button addBtn,minusBtn,multiplyBtn,divideBtn,NextBtn,leftBracketBtn,rightBracketBtn;//四则运算符,附加结果按钮
	private TextView showResultText;//结果展示TEXT
	private ImageButton deleteBtn;//删除按钮
	private ImageView[] cards;//模拟的几张扑克
	private Button appealBtn;//看答案按钮
	
	/**
	 * The four dealt values, sorted ascending; checkInput compares the numbers the player typed
	 * against them.
	 */
	private int[] data;//运算4个数随机数据
	
	/**
	 * One entry per number button, set to true once that button's value has been typed; all true
	 * means every card is used.
	 */
	private boolean[] flag = new boolean[TOTAL_NUM];
	/**
	 * The expression typed so far, exactly as shown in showResultText; each bracket is followed by
	 * a space.
	 */
	private StringBuilder builder;
	private TextView showIndexText;
	/**
	 * The solution set Game24 returned for the current hand; only the first element its iterator
	 * yields is ever shown.
	 */
	private Set<String> hasSet;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_point24, container,false);
		builder = new StringBuilder();
		initView(v);
		return v;
	}	

	private void initView(View v) {
		showResultText = (TextView)v.findViewById(R.id.showResultText);//TEXT
		leftBracketBtn = (Button)v.findViewById(R.id.leftBracketBtn);//（
		rightBracketBtn = (Button)v.findViewById(R.id.rightBracketBtn);//）
		leftBracketBtn.setOnClickListener(this);
		rightBracketBtn.setOnClickListener(this);
		cards = new ImageView[TOTAL_NUM];
		
		cards[0] = (ImageView) v.findViewById(R.id.card1);
		cards[1] = (ImageView) v.findViewById(R.id.card2);
		cards[2] = (ImageView) v.findViewById(R.id.card3);
		cards[3] = (ImageView) v.findViewById(R.id.card4);
		
		deleteBtn = (ImageButton)v.findViewById(R.id.deleteBtn);//delete
		deleteBtn.setOnClickListener(this);
		
		
		appealBtn = (Button)v.findViewById(R.id.appealBtn);//看答案
		appealBtn.setOnClickListener(this);
		
		addBtn = (Button)v.findViewById(R.id.addBtn);//+
		minusBtn = (Button)v.findViewById(R.id.minusBtn);//-
		multiplyBtn = (Button)v.findViewById(R.id.multiplyBtn);//*
		divideBtn = (Button)v.findViewById(R.id.divideBtn);// /
		addBtn.setOnClickListener(this);
		minusBtn.setOnClickListener(this);
		multiplyBtn.setOnClickListener(this);
		divideBtn.setOnClickListener(this);
		
		NextBtn = (Button)v.findViewById(R.id.NextBtn);//NEXT
		NextBtn.setOnClickListener(this);				
		
		numBtn[0] = (Button)v.findViewById(R.id.firstBtn);//数字solve
		numBtn[1] = (Button)v.findViewById(R.id.secondBtn);
		numBtn[2] = (Button)v.findViewById(R.id.thirdBtn);
		numBtn[3] = (Button)v.findViewById(R.id.fourBtn);		
		for(int i = 0;i<TOTAL_NUM;i++){
			numBtn[i].setOnClickListener(this);
		}		
				
		// In the timed and counted modes the answer button is disabled, and the activity title is
		// set through JavaUtils with index 0.
		if(myApp.getModle_type() == Constant.CONTROL_TIME||myApp.getModle_type() == Constant.CONTROL_TIMES){
			appealBtn.setEnabled(false);
			JavaUtils.setActivityTitle(myApp,activity, modelCountDownTitle, modelTimesTitle,0);
		}
		
		//再来一个
		resetPuke();
	}
	
	private void resetPuke(){					
		// Math.random()*140 truncates to 0..139; modulo 13 plus 1 then gives a value from 1 to 13.
		int a = Math.abs((int)(Math.random()*140))%13+1;
		int b= Math.abs((int)(Math.random()*140))%13+1;
		int c = Math.abs((int)(Math.random()*140))%13+1;
		int d = Math.abs((int)(Math.random()*140))%13+1;
		List<Integer> iList = new ArrayList<Integer>();
		iList.add(a);
		iList.add(b);
		iList.add(c);
		iList.add(d);
		// Sorting makes the cards and buttons show in ascending order, e.g. draws 9, 3, 12, 3
		// become 3, 3, 9, 12.
		Collections.sort(iList);		
		data = new int[]{iList.get(0),iList.get(1),iList.get(2),iList.get(3)};
		
		// A fresh array clears which numbers have been used, but the buttons' enabled state is not
		// touched; callers re-enable them with setAllFlag(false).
		flag = new boolean[TOTAL_NUM];//全为false
		// isAnswer redeals recursively when the hand has no solution, so afterwards data holds a
		// solvable hand. The loop below reads the field, so every nested call displays that final
		// hand.
		isAnswer();
		
		
		for (int i = 0; i < data.length; i++) {				
				// Card images are looked up by drawable name, e.g. value 7 loads drawable p7 from
				// this package.
				String idName = "p" + data[i];
				int resID = getResources().getIdentifier(idName, "drawable", "com.syderen.intelligence");
				cards[i].setImageResource(resID);
				cards[i].startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotate));	//动画
				numBtn[i].setText(data[i]+"");//solve	
		}
	}
	
	private boolean isAnswer() {	
		boolean ret = false;		
		Game24 g = new Game24();
		Log.i("dsdds12123223 dsdssd= ", "0-d0" );
		Set<String> solutions = g.start(data, true);
		Log.i("dsdds12123223 dsdssd= ", "0dd-d0"+(solutions==null)+solutions.size());
		// An empty set is treated as no solution, and the hand is redrawn.
		if(solutions.size()>0){//有解
			hasSet = solutions;
			ret = true;
		}else{
			// The recursion continues until a hand with solutions is drawn; hasSet then holds that
			// hand's solutions.
			resetPuke();//再来一圈
		}
		
	 return ret;
	}
		
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Delete clears the whole expression rather than only the last token, and re-enables every
		// number button.
		case R.id.deleteBtn://删除
			for (int i = 0; i < TOTAL_NUM; i++) {
				numBtn[i].setEnabled(true);
			}
			showResultText.setText("");
			builder.setLength(0);
			setAllFlag(false);
			break;
		// Each number can be used once per expression: its button is disabled and flagged, and its
		// text is appended.
		case R.id.firstBtn:
				numBtn[0].setEnabled(false);//不可用
				setFlag(0,true);//不可用
				setTextFunction(numBtn[0].getText().toString());
			break;
		case R.id.secondBtn:
				numBtn[1].setEnabled(false);
				setFlag(1,true);
				setTextFunction(numBtn[1].getText().toString());
			break;
		case R.id.thirdBtn:
				numBtn[2].setEnabled(false);
				setFlag(2,true);
				setTextFunction(numBtn[2].getText().toString());
			break;
		case R.id.fourBtn:
				numBtn[3].setEnabled(false);
				setFlag(3,true);
				setTextFunction(numBtn[3].getText().toString());				
			break;
		case R.id.addBtn://+
			setTextFunction(addBtn.getText().toString());
			break;
		case R.id.minusBtn://-
			setTextFunction(minusBtn.getText().toString());
			break;
		case R.id.multiplyBtn://*
			setTextFunction(multiplyBtn.getText().toString());
			break;
		case R.id.divideBtn:// /
			setTextFunction(divideBtn.getText().toString());
			break;	
		case R.id.leftBracketBtn:// (
			// Brackets get a trailing space in the display; checkInput strips every space before
			// parsing.
			setTextFunction(leftBracketBtn.getText().toString()+" ");
			break;
		case R.id.rightBracketBtn:// )
			setTextFunction(rightBracketBtn.getText().toString()+" ");
			break;
		case R.id.NextBtn://Next
			// In mode 0, Next skips the current hand without judging it; answers in this mode are
			// judged only in setTextFunction.
			if(myApp.getModle_type() == 0){
				resetPuke();
				showResultText.setText("");
				builder.setLength(0);
				setAllFlag(false);
			}else{
				Point24Bean bean = new Point24Bean();
				// Other modes score whatever has been typed, even if it is incomplete: 10 for a
				// correct 24, 0 otherwise.
				if(checkInput(builder.toString())){//答对
					bean.setRight(true);
					bean.setScore(10);
				}else{
					bean.setRight(false);
					bean.setScore(0);
				}
				BaseActivity activity = (BaseActivity)getActivity();
				List<Point24Bean> list = activity.getStatisticsBean().getPoint24List();
				// The statistics list is created with the first result and appended to in place
				// after that.
				if(list == null){
					list = new ArrayList<Point24Bean>();
					list.add(bean);
					activity.getStatisticsBean().setPoint24List(list);
				}else{
					list.add(bean);
				}
				// Only a CountTimesActivity has its remaining count decreased before the next game
				// fragment is loaded.
				if(activity instanceof CountTimesActivity){
					((CountTimesActivity)activity).decreaseCountTime();
				}
				JavaUtils.changeFragmentGame(getActivity());				
			}
			break;
		case R.id.appealBtn://appealBtn
			showResultText.setText("");
			if(hasSet != null && hasSet.size() > 0){
				//只显示第一个解
				Iterator<String> iterator = hasSet.iterator();
				if(iterator.hasNext()){
					showResultText.append(iterator.next());
				}
			}else{
				showResultText.setText("无解");
			}
			break;
		default:
			break;
		}
	}
	
	private void setTextFunction(String str) {
		builder.append(str);
		Log.i("Num = ", builder.toString());
		showResultText.setText(builder.toString());
		// The automatic check runs only in mode 0 and only once all four numbers are used. A wrong
		// expression stays on screen, and each further tap appends and checks again.
		boolean flag = isAllCardsUsed();
		if(flag&&(myApp.getModle_type() == 0)){//判断结果
			MyLog.i("==builder====="+builder.toString());
			flag = checkInput(builder.toString());
			MyLog.i("==flag====="+flag);
			if(flag){//答对
				// When the stored test mode is 1, a correct answer goes straight to the next game;
				// otherwise a dialog offers a new round.
				if(MySPEdit.getInstance(getActivity()).getTestModle() == 1){
					JavaUtils.changeFragmentGame(getActivity());	
				}else{
					showNewRoundDialog();					
				}
			}
		}	
	}

	private void setFlag(int i, boolean flag) {
		this.flag[i] = flag;		
	}

	/**
	 * Returns true only when every flag is set, i.e. all four number buttons have been pressed
	 * since the last reset.
	 */
	private boolean isAllCardsUsed() {
		boolean flag = true;
		for(int i = 0;i<TOTAL_NUM;i++){
			if(this.flag[i] == false){
				flag = false;
				break;
			}
		}
		return flag;
	}

	/**
	 * Keeps the buttons in step with the flags: each button is enabled exactly when its flag is
	 * false.
	 */
	private void setAllFlag(boolean flag) {
		for(int i = 0;i<TOTAL_NUM;i++){
			this.flag[i] = flag;
			numBtn[i].setEnabled(!flag);
		}		
	}
	/** 
	 * @param s 
	 * @函数功能说明：检验用户输入是否合法。合法指： 
	 *  1.用的4个数是原题目中的4个数 
	 * 2.结果为24 
	 */
	@SuppressLint("NewApi")
	private boolean checkInput(String s) {
		// Example: "( 13-1 ) *( 1+1 ) " becomes "(13-1)*(1+1)", which has three operators and the
		// numbers 13, 1, 1, 1.
		s = s.replace(" ", "");//去空格
		int opCount = 0;//运算符
		List<Integer> iList = new ArrayList<Integer>();
		String number = "";
		// Consecutive digits are gathered into one number, so 13 counts once; any non-digit ends
		// the current number.
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (isOp(c)) {
				opCount++;
			}
			if (!isValidChar(c)) {
				return false;
			}
			if (isDigit(c)) {
				number += c + "";
			} else {
				if (!number.isEmpty()) {
					iList.add(Integer.valueOf(number));
					number = "";
				}
			}
		}
		if (!number.isEmpty()) {
			iList.add(Integer.valueOf(number));
		}
		// Exactly three operators and four numbers are required. For the example above, the sorted
		// list [1, 1, 1, 13] must equal the sorted hand.
		if (opCount != 3 || iList.size() != 4) {
			return false;
		}
		Collections.sort(iList);
		List<Integer> list = new ArrayList<Integer>();
		list.add(data[0]);
		list.add(data[1]);
		list.add(data[2]);
		list.add(data[3]);
		Collections.sort(list);
		for (int i = 0; i < TOTAL_NUM; i++) {
			// != compares Integer references. It works for equal values here because 1 to 13 are
			// boxed through the Integer.valueOf cache, which covers -128 to 127.
			if (iList.get(i) != list.get(i)) {
				return false;
			}
		}
		// Results within 1e-6 of 24 are accepted to absorb floating-point error from division,
		// e.g. 8/(3-8/3).
		double value = Calculator.calc(s);
		if (Math.abs(value - 24.0) < 1e-6) {
			return true;
		} else if(value < -9999){
			Toast.makeText(getActivity(), "左右括号不一致！", Toast.LENGTH_LONG).show();
		}
		return false;
	}

	/** 
	* @param c 
	* @return 
	* @函数功能说明：判断字符是否为+ - * / 
	*/
	private boolean isOp(char c) {
		return c == '+' || c == '-' || c == '*' || c == '/';
	}

	/** 
	* @param c 
	* @return 
	* @函数功能说明：判断字符是否为数字 
	*/ 
	private boolean isDigit(char c) {
		return (c <= '9' && c >= '0');
	}
	private boolean isValidChar(char c) {
		return c == '+' || c == '-' || c == '*' || c == '/' || (c >= '0' && c <= '9') 
				|| c == '(' || c == ')';
	}
	
	/**
	 * Cancel only closes the dialog, leaving the solved expression and the disabled buttons as
	 * they are; OK deals a new hand and clears the input, flags and buttons.
	 */
	private void showNewRoundDialog() {
		new AlertDialog.Builder(getActivity())
			.setTitle(R.string.hint)
			.setMessage(R.string.msg)
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			})
			.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					resetPuke();
					showResultText.setText("");
					builder.setLength(0);
					setAllFlag(false);
				}
			})
			.setCancelable(true)
			.show();
	}

}
