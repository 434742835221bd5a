/*
 * Shows the menu of practice exercises; each button opens AnswerActivity with the matching
 * exercise constant under "item_test", which that activity uses to choose its fragment and title.
 */
package com.syderen.intelligence;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class PracticeActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_practice);

		// Resets the shared mode to 0 on entering this menu, whereas the timed and counted
		// sessions store their own Constant values.
		myApp.setModle_type(0);

		enableBackButton();
	}

	@Override
	public void onClick(View v) {
		// Cases differ only in button id and constant; a new exercise needs a constant in
		// AnswerActivity, a case there and a case here.
		switch (v.getId()) {
		case R.id.point24Button:
			// The intent variable declared here is in scope for the whole switch, so later cases
			// assign it rather than redeclare it.
			Intent intent = new Intent(PracticeActivity.this,
					AnswerActivity.class);
			intent.putExtra("item_test", AnswerActivity.POINT24);
			startActivity(intent);
			break;
		case R.id.sudokuButton:
			intent = new Intent(PracticeActivity.this, AnswerActivity.class);
			intent.putExtra("item_test", AnswerActivity.SUDOKU);
			startActivity(intent);

			break;
		case R.id.multiButton:
			intent = new Intent(PracticeActivity.this, AnswerActivity.class);
			intent.putExtra("item_test", AnswerActivity.MULTI);
			startActivity(intent);
			break;
		case R.id.divisionButton:
			intent = new Intent(PracticeActivity.this, AnswerActivity.class);
			intent.putExtra("item_test", AnswerActivity.DIVISION);
			startActivity(intent);
			break;
		case R.id.commonDivisorButton:
			intent = new Intent(PracticeActivity.this, AnswerActivity.class);
			intent.putExtra("item_test", AnswerActivity.COMMON_DIVISOR);
			startActivity(intent);
			break;
		case R.id.commonMultiButton:
			intent = new Intent(PracticeActivity.this, AnswerActivity.class);
			intent.putExtra("item_test", AnswerActivity.COMMON_MULTI);
			startActivity(intent);
			break;
		case R.id.primeButton:
			intent = new Intent(PracticeActivity.this, AnswerActivity.class);
			intent.putExtra("item_test", AnswerActivity.PRIME);
			startActivity(intent);
			break;
		case R.id.logicButton:
			intent = new Intent(PracticeActivity.this, AnswerActivity.class);
			intent.putExtra("item_test", AnswerActivity.LOGIC);
			startActivity(intent);
			break;
		// Ids without a case start nothing.
		default:
			break;
		}

	}

	@Override
	public void initView() {

	}

}
