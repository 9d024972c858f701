/*
 * Runs the main menu screen. onCreate binds the views and listeners, then starts a looping
 * background track and loads one click sample into a SoundPool. Every listener plays that click.
 * The image opens GamemodeActivity, and button1 opens AboutAndTutorialActivity. Back or the system
 * back key pauses and releases the track before finishing, and the switch pauses the track or
 * rebuilds it from the start. The player and the pool are shared by all listeners and released in
 * onDestroy.
 */
package com.gallenia.party;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class MainmenuActivity extends Activity {
	
	private double value = 0;
	/**
	 * Sample id returned by SoundPool.load, kept as a double and cast back to int at each play
	 * call.
	 */
	private double clickSoundId = 0;
	private double clickStreamId = 0;
	
	/**
	 * One Intent is reused for both destinations; setClass overwrites its target right before each
	 * startActivity.
	 */
	private Intent play = new Intent();
	
	private LinearLayout linear1;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private LinearLayout linear8;
	private LinearLayout linear9;
	private TextView textview1;
	private TextView textview3;
	private TextView textview4;
	private TextView textview2;
	private ImageView imageview5;
	private Button back;
	private Button button1;
	private Switch switch1;
	private ScrollView vscroll1;
	
	private Vibrator vibrate;
	private MediaPlayer background_music;
	private SoundPool clickSoundPool;
	private MediaPlayer button;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);
		initialize();
		initializeLogic();
	}
	
	/**
	 * Only binds views and registers listeners. The listeners read clickSoundPool and
	 * background_music when tapped, and by then initializeLogic has created them.
	 */
	private void initialize() {
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		textview3 = (TextView) findViewById(R.id.textview3);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		textview1 = (TextView) findViewById(R.id.textview1);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear8 = (LinearLayout) findViewById(R.id.linear8);
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		textview4 = (TextView) findViewById(R.id.textview4);
		imageview5 = (ImageView) findViewById(R.id.imageview5);
		back = (Button) findViewById(R.id.back);
		button1 = (Button) findViewById(R.id.button1);
		switch1 = (Switch) findViewById(R.id.switch1);
		textview2 = (TextView) findViewById(R.id.textview2);
		vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
		imageview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Left and right volume 1, priority 1, loop 0 (play once), rate 1 (normal speed).
				clickStreamId = clickSoundPool.play((int)clickSoundId, 1f, 1f, 1, 0, 1f);
				vibrate.vibrate(25);
				// The music is left running here, so it keeps playing while the game mode screen
				// is in front.
				play.setClass(getApplicationContext(), GamemodeActivity.class);
				startActivity(play);
			}
		});
		
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				clickStreamId = clickSoundPool.play((int)clickSoundId, 1f, 1f, 1, 0, 1f);
				vibrate.vibrate(25);
				// The player is paused and released here, so finish() leaves no track running.
				background_music.pause();
				background_music.release();
				finish();
			}
		});
		
		switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _isChecked) {
				clickStreamId = clickSoundPool.play((int)clickSoundId, 1f, 1f, 1, 0, 1f);
				// Checked only pauses the music. Unchecked releases that player and builds a new one
				// from R.raw.background_music, so the track restarts from the beginning instead of
				// resuming.
				if (_isChecked) {
					background_music.pause();
					vibrate.vibrate(25);
				}
				else {
					background_music.release();
					background_music = MediaPlayer.create(getApplicationContext(), R.raw.background_music);
					background_music.start();
					vibrate.vibrate(25);
					background_music.setLooping(true);
				}
			}
		});
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				clickStreamId = clickSoundPool.play((int)clickSoundId, 1f, 1f, 1, 0, 1f);
				play.setClass(getApplicationContext(), AboutAndTutorialActivity.class);
				startActivity(play);
			}
		});
	}
	
	/**
	 * Vibrates 50 ms, starts the track, then vibrates 25 ms more. MediaPlayer.create returns an
	 * already prepared player, so start can follow at once.
	 */
	private void initializeLogic() {
		vibrate.vibrate(50);
		background_music = MediaPlayer.create(getApplicationContext(), R.raw.background_music);
		background_music.start();
		background_music.setLooping(true);
		vibrate.vibrate(25);
		// At most one stream, so a new click while one is still playing stops the older one.
		clickSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		// Loading runs in the background and the id comes back at once; a tap before loading
		// finishes plays nothing.
		clickSoundId = clickSoundPool.load(getApplicationContext(), R.raw.btclick, 1);
	}
	
	/**
	 * Does not call super. The track is stopped and freed first, then finish() closes the screen.
	 */
	@Override
	public void onBackPressed() {
		clickStreamId = clickSoundPool.play((int)clickSoundId, 1f, 1f, 1, 0, 1f);
		background_music.pause();
		background_music.release();
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Also runs when the system recreates the screen, whose onCreate builds new ones.
		background_music.release();
		clickSoundPool.release();
	}
	private void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	private int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	private int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Inclusive on both ends: min 2, max 5 gives nextInt(4), that is 0..3, plus 2, so 2..5. A max
	 * below min makes nextInt throw.
	 */
	private int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Collects only positions marked true, in ascending key order; positions 1 and 3 checked give
	 * [1.0, 3.0].
	 */
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to pixels with the screen density: 16 at density 2.0 gives 32.0.
	 */
	private float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	private int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	private int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
