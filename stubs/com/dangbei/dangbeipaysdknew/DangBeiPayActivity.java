package com.dangbei.dangbeipaysdknew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the store's pay screen: no payment can be made here. It reads the order the game
 * sends and answers at once, unpaid (back 0), unless a test's own call set it to answer paid.
 */
public class DangBeiPayActivity extends Activity {
	private static int answer = 0;

	/** For tests only: 1 makes the next orders answer paid, 0 unpaid. */
	public static void setAnswer(int back) {
		answer = back;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent order = getIntent();
		Intent result = new Intent();
		result.putExtra("back", answer);
		result.putExtra("Out_trade_no", order.getStringExtra("PID") + "-" + System.currentTimeMillis());
		setResult(RESULT_OK, result);
		finish();
	}
}
