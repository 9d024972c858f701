/*
 * Shows the "error" string extra in a TextView wrapped in a ScrollView built in code, so no layout
 * resource is needed and a long stack trace can scroll.
 */
package com.gallenia.party;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Crash report screen. SketchApplication's crash handler schedules it with the stack trace in
 * "error", and it shows that text.
 */
public class DebugActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		TextView error = new TextView(this);
		error.setText(getIntent().getStringExtra("error"));
		ScrollView vscroll1 = new ScrollView(this);
		vscroll1.addView(error);
		setContentView(vscroll1);
	}
}
