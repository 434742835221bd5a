/*
 * Hosts one practice exercise chosen by the integer extra "item_test". That value, one of the
 * constants below, selects which fragment fills the content layout and which title the screen
 * shows.
 */
package com.syderen.intelligence;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.syderen.intelligence.fragment.CommonDivisorFragment;
import com.syderen.intelligence.fragment.CommonMultiFragment;
import com.syderen.intelligence.fragment.DivisionFragment;
import com.syderen.intelligence.fragment.LogicFragment;
import com.syderen.intelligence.fragment.MultiFragment;
import com.syderen.intelligence.fragment.Point24Fragment;
import com.syderen.intelligence.fragment.PrimeFragment;
import com.syderen.intelligence.fragment.SudokuFragment;

public class AnswerActivity extends BaseActivity {
	
	/**
	 * Values a caller passes as "item_test"; they must stay in step with the switch cases in
	 * onCreate.
	 */
	public static final int POINT24=0;
	public static final int SUDOKU=1;
	public static final int MULTI=2;
	public static final int DIVISION=3;
	public static final int COMMON_DIVISOR=4;
	public static final int COMMON_MULTI=5;
	public static final int PRIME=6;
	public static final int LOGIC=7;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answer);
		
		// getExtras() is null when the starting intent carries no extras, so a caller must always
		// put "item_test" or this line throws.
		int item_test=getIntent().getExtras().getInt("item_test");
		
		
		
		FragmentManager fm=getSupportFragmentManager();
		
		FragmentTransaction ft=fm.beginTransaction();
		
		switch (item_test) {
		case POINT24:
			ft.replace(R.id.contentLayout, new Point24Fragment());
			setTitle("24点");
			break;
		case SUDOKU:
			ft.replace(R.id.contentLayout, new SudokuFragment());
			setTitle("数独");
			break;
		case MULTI:
			ft.replace(R.id.contentLayout, new MultiFragment());
			setTitle("心算乘法");
			break;
		case DIVISION:
			ft.replace(R.id.contentLayout, new DivisionFragment());
			setTitle("截位修正");
			break;
		case COMMON_DIVISOR:
			ft.replace(R.id.contentLayout, new CommonDivisorFragment());
			setTitle("最大公约数");
			break;
		case COMMON_MULTI:
			ft.replace(R.id.contentLayout, new CommonMultiFragment());
			setTitle("最小公倍数");
			break;
		case PRIME:
			ft.replace(R.id.contentLayout, new PrimeFragment());
			setTitle("分解质因数");
			break;
		case LOGIC:
			ft.replace(R.id.contentLayout, new LogicFragment());
			setTitle("逻辑推理");
			break;
		

		// An unrecognised value leaves the container empty and the default title in place; the
		// transaction is still committed.
		default:
			break;
		}
		
		
		
		
		
		// commitAllowingStateLoss lets the replacement go through even after the activity state
		// has been saved, at the cost of losing it on restore.
		ft.commitAllowingStateLoss();
		
		
		enableBackButton();
		
	}

	@Override
	public void initView() {

	}

}
