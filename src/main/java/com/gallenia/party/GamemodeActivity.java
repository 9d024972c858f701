/*
 * Game mode screen that plays a click, vibrates briefly and opens AddplayersActivity with the
 * chosen mode. Both buttons go through _open_addplayers, which needs the SoundPool that
 * initializeLogic builds after the listeners are wired and that onDestroy releases.
 */
package com.gallenia.party;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;

/**
 * Game mode screen. button1 opens AddplayersActivity with "gamemo" set to "trust" (names only),
 * and button2 with "notrust" (each player sets a password).
 */
public class GamemodeActivity extends Activity {
	
	private double clickSoundId = 0;
	
	private Intent addplayers = new Intent();
	
	private Button button1;
	private Button button2;
	
	private Vibrator vibrate;
	private SoundPool clickSoundPool;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamemode);
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		// Calling vibrate needs the VIBRATE permission in the manifest.
		vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_open_addplayers("trust");
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_open_addplayers("notrust");
			}
		});
	}
	
	private void initializeLogic() {
		// At most one click sound plays at a time.
		clickSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		clickSoundId = clickSoundPool.load(getApplicationContext(), R.raw.btclick, 1);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		clickSoundPool.release();
	}
	
	/**
	 * Both buttons share one intent, so putExtra replaces any earlier "gamemo" value rather than
	 * keeping the old one.
	 */
	private void _open_addplayers(final String _gamemo) {
		clickSoundPool.play((int)clickSoundId, 1f, 1f, 1, 0, 1f);
		// Vibrates for 25 milliseconds.
		vibrate.vibrate(25);
		addplayers.putExtra("gamemo", _gamemo);
		addplayers.setClass(getApplicationContext(), AddplayersActivity.class);
		startActivity(addplayers);
	}
}
