/*
 * About screen whose two buttons each play a click sound, then either open TutorialActivity or
 * finish this screen. onCreate inflates the layout, wires the listeners and only then builds the
 * SoundPool; the listeners reach clickSoundPool only when clicked, so it exists by then. onDestroy
 * releases it.
 */
package com.gallenia.party;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * About screen. button1 opens the tutorial, and button2 closes this screen.
 */
public class AboutAndTutorialActivity extends Activity {
	
	/**
	 * Holds the int sample id that SoundPool.load returns, cast back to int for play.
	 */
	private double clickSoundId = 0;
	
	/**
	 * One intent is reused for every tutorial click, and its class is set again before each start.
	 */
	private Intent tutorial = new Intent();
	
	private Button button1;
	private Button button2;
	
	private SoundPool clickSoundPool;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_and_tutorial);
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				clickSoundPool.play((int)clickSoundId, 1f, 1f, 1, 0, 1f);
				tutorial.setClass(getApplicationContext(), TutorialActivity.class);
				startActivity(tutorial);
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				clickSoundPool.play((int)clickSoundId, 1f, 1f, 1, 0, 1f);
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		clickSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		clickSoundId = clickSoundPool.load(getApplicationContext(), R.raw.btclick, 1);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		clickSoundPool.release();
	}
}
