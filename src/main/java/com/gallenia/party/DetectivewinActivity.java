/*
 * Joins the intent's numbered extras into one text block and shows it in textview2. The layout
 * comes from _layout, so a subclass can reuse the same logic with another screen.
 */
package com.gallenia.party;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Detective win screen. It lists every starting player with their character, from GameActivity's
 * extras: "-1" holds the count, and "1".."n" each hold "name - character".
 */
public class DetectivewinActivity extends Activity {
	
	private TextView textview2;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(_layout());
		initialize();
		initializeLogic();
	}
	
	/**
	 * CriminalWinActivity shows the same list in its own layout.
	 */
	protected int _layout() {
		return R.layout.detectivewin;
	}
	
	private void initialize() {
		textview2 = (TextView) findViewById(R.id.textview2);
	}
	
	private void initializeLogic() {
		// A missing or non-numeric "-1" extra makes parseInt throw.
		int count = Integer.parseInt(getIntent().getStringExtra("-1"));
		String players = "";
		// With count 3 this yields "A - Criminal\nB - Detective\nC - Doctor\n", and every line,
		// the last included, ends in a newline.
		for (int _index = 1; _index <= count; _index++) {
			players = players.concat(getIntent().getStringExtra(String.valueOf(_index))).concat("\n");
		}
		textview2.setText(players);
	}
}
