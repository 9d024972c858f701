/*
 * Collects up to eight players for a party game, assigns three distinct roles, and starts
 * GameActivity with each player's data as intent extras. onCreate binds views and listeners in
 * initialize, then initializeLogic creates the click SoundPool and hides the eight name slots.
 * button1 appends to the parallel name and pw lists and shows the name with _display; button3
 * fills the character and activate_deactivate lists, copies all four lists into the shared
 * transport Intent, and launches the game. The launching intent's "gamemo" extra is compared with
 * equals during setup, on each add and on start, so it must be present.
 */
package com.gallenia.party;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class AddplayersActivity extends Activity {
	
	private LinearLayout linear2;
	private ScrollView vscroll1;
	private LinearLayout linear9;
	private TextView textview5;
	private LinearLayout linear4;
	private LinearLayout linear6;
	private LinearLayout linear12;
	private LinearLayout linear7;
	private LinearLayout linear13;
	private LinearLayout linear14;
	private LinearLayout linear10;
	private LinearLayout linear11;
	private Switch switch1;
	private TextView textview2;
	private EditText edittext1;
	private TextView textview3;
	private EditText edittext2;
	private Button button1;
	private Button button2;
	private Button button3;
	private TextView textview4;
	private TextView pl1;
	private TextView pl2;
	private TextView pl3;
	private TextView pl4;
	private TextView pl5;
	private TextView pl6;
	private TextView pl7;
	private TextView pl8;
	
	/**
	 * Indices of the players who get the Criminal, Detective and Doctor roles, stored as doubles
	 * and cast back to int when used as list positions.
	 */
	private double criminal = 0;
	private double detective = 0;
	private double doctor = 0;
	private double loop_var1 = 0;
	private double save_player_number = 0;
	private double loop_var2 = 0;
	private double button_sound = 0;
	private double bsp = 0;
	private double buttonSoundId = 0;
	private double buttonStreamId = 0;
	/**
	 * Counts switch1 changes so the first change, which can come from setChecked(true) in
	 * initializeLogic, makes no click sound.
	 */
	private double controlSwitchCount = 0;
	
	private SoundPool soundPool;
	private Vibrator vibrate;
	/**
	 * name, pw, character and activate_deactivate are parallel lists: index i of each describes
	 * the same player.
	 */
	private ArrayList<String> name = new ArrayList<>();
	private ArrayList<String> pw = new ArrayList<>();
	private ArrayList<String> character = new ArrayList<>();
	private ArrayList<String> activate_deactivate = new ArrayList<>();
	private ArrayList<String> saved_names = new ArrayList<>();
	private ArrayList<String> saved_pw = new ArrayList<>();
	
	/**
	 * One Intent reused for launching GameActivity; button3 puts every extra on it before starting
	 * the activity.
	 */
	private Intent transport = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.addplayers);
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		textview5 = (TextView) findViewById(R.id.textview5);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear12 = (LinearLayout) findViewById(R.id.linear12);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		linear13 = (LinearLayout) findViewById(R.id.linear13);
		linear14 = (LinearLayout) findViewById(R.id.linear14);
		linear10 = (LinearLayout) findViewById(R.id.linear10);
		linear11 = (LinearLayout) findViewById(R.id.linear11);
		switch1 = (Switch) findViewById(R.id.switch1);
		textview2 = (TextView) findViewById(R.id.textview2);
		edittext1 = (EditText) findViewById(R.id.edittext1);
		textview3 = (TextView) findViewById(R.id.textview3);
		edittext2 = (EditText) findViewById(R.id.edittext2);
		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		button3 = (Button) findViewById(R.id.button3);
		textview4 = (TextView) findViewById(R.id.textview4);
		pl1 = (TextView) findViewById(R.id.pl1);
		pl2 = (TextView) findViewById(R.id.pl2);
		pl3 = (TextView) findViewById(R.id.pl3);
		pl4 = (TextView) findViewById(R.id.pl4);
		pl5 = (TextView) findViewById(R.id.pl5);
		pl6 = (TextView) findViewById(R.id.pl6);
		pl7 = (TextView) findViewById(R.id.pl7);
		pl8 = (TextView) findViewById(R.id.pl8);
		vibrate = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The sound id comes from initializeLogic, which onCreate runs after initialize,
				// so soundPool exists before any click can happen.
				buttonStreamId = soundPool.play((int)buttonSoundId, 1f, 1f, 1, 0, 1f);
				vibrate.vibrate(25);
				// The cap of eight matches the eight pl slots that _display can fill.
				if (name.size() == 8) {
					showMessage("Oops! Too Many Players");
				}
				else {
					// Trust mode needs only a name; the fixed placeholder is added to pw so it
					// stays the same length as name.
					if (getIntent().getStringExtra("gamemo").equals("trust")) {
						if (!edittext1.getText().toString().equals("")) {
							name.add(edittext1.getText().toString());
							pw.add("pwisuseless");
							_display();
						}
						else {
							showMessage("Oops! Something went wrong! Try again!");
						}
					}
					else {
						// A name must be non-empty and the password shorter than six characters:
						// "abcde" or an empty password is accepted, "abcdef" is refused.
						if ((!edittext1.getText().toString().equals("")) && 6 > edittext2.getText().toString().length()) {
							name.add(edittext1.getText().toString());
							pw.add(edittext2.getText().toString());
							// _display reads edittext1 itself, so it must run before the fields
							// are cleared below.
							_display();
						}
						else {
							showMessage("Oops! Something went wrong! Try again!");
						}
					}
				}
				// Both fields are cleared on every path, including rejected input and the
				// full-list case.
				edittext1.setText("");
				edittext2.setText("");
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				buttonStreamId = soundPool.play((int)buttonSoundId, 1f, 1f, 1, 0, 1f);
				vibrate.vibrate(25);
				finish();
			}
		});
		
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				buttonStreamId = soundPool.play((int)buttonSoundId, 1f, 1f, 1, 0, 1f);
				vibrate.vibrate(25);
				// Three players are needed because _define_character draws three distinct indices;
				// with fewer, its retry loop could never finish.
				if (name.size() < 3) {
					showMessage("Too less players");
				}
				else {
					transport.putExtra("player_number", String.valueOf(name.size()));
					// Roles must exist before _transportation, which reads character and
					// activate_deactivate at every player index.
					_define_character();
					_transportation();
					if (switch1.isChecked()) {
						transport.putExtra("exile", "true");
					}
					else {
						transport.putExtra("exile", "false");
					}
					if (getIntent().getStringExtra("gamemo").equals("trust")) {
						transport.putExtra("gamemo", "trust");
					}
					else {
						transport.putExtra("gamemo", "notrust");
					}
					transport.setClass(getApplicationContext(), GameActivity.class);
					startActivity(transport);
					// This screen is closed after the game activity is started.
					finish();
				}
			}
		});
		
		switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				controlSwitchCount++;
				if (1 < controlSwitchCount) {
					buttonStreamId = soundPool.play((int)buttonSoundId, 1f, 1f, 1, 0, 1f);
				}
			}
		});
	}
	private void initializeLogic() {
		// A SoundPool with one stream, so at most one click sound plays at a time.
		soundPool = new SoundPool (1, AudioManager.STREAM_MUSIC, 0);
		// Loading is asynchronous; the returned id is what every listener passes to play.
		this.buttonSoundId = this.soundPool.load(this.getApplicationContext(),R.raw.btclick, 1);
		switch1.setChecked(true);
		// All slots start hidden; _display shows them one by one as players are added.
		pl1.setVisibility(View.GONE);
		pl2.setVisibility(View.GONE);
		pl3.setVisibility(View.GONE);
		pl4.setVisibility(View.GONE);
		pl5.setVisibility(View.GONE);
		pl6.setVisibility(View.GONE);
		pl7.setVisibility(View.GONE);
		pl8.setVisibility(View.GONE);
		// In trust mode passwords are not asked for, so the password field and its label are
		// hidden.
		if (getIntent().getStringExtra("gamemo").equals("trust")) {
			edittext2.setVisibility(View.GONE);
			textview3.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the sound resources held by the pool created in initializeLogic.
		soundPool.release();
	}
	
	/**
	 * Fills the first slot whose text is still exactly "TextView" with the entered name and makes
	 * it visible. After two adds pl1 and pl2 hold names, so the third goes to pl3; if all eight
	 * are taken nothing changes.
	 */
	private void _display() {
		if (pl1.getText().toString().equals("TextView")) {
			pl1.setVisibility(View.VISIBLE);
			pl1.setText(edittext1.getText().toString());
		}
		else {
			if (pl2.getText().toString().equals("TextView")) {
				pl2.setVisibility(View.VISIBLE);
				pl2.setText(edittext1.getText().toString());
			}
			else {
				if (pl3.getText().toString().equals("TextView")) {
					pl3.setVisibility(View.VISIBLE);
					pl3.setText(edittext1.getText().toString());
				}
				else {
					if (pl4.getText().toString().equals("TextView")) {
						pl4.setVisibility(View.VISIBLE);
						pl4.setText(edittext1.getText().toString());
					}
					else {
						if (pl5.getText().toString().equals("TextView")) {
							pl5.setVisibility(View.VISIBLE);
							pl5.setText(edittext1.getText().toString());
						}
						else {
							if (pl6.getText().toString().equals("TextView")) {
								pl6.setVisibility(View.VISIBLE);
								pl6.setText(edittext1.getText().toString());
							}
							else {
								if (pl7.getText().toString().equals("TextView")) {
									pl7.setVisibility(View.VISIBLE);
									pl7.setText(edittext1.getText().toString());
								}
								else {
									if (pl8.getText().toString().equals("TextView")) {
										pl8.setVisibility(View.VISIBLE);
										pl8.setText(edittext1.getText().toString());
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Writes four extras per player with 1-based keys built from the index: index 0 gives
	 * "pl1name", "pl1pw", "pl1ch" and "pl1da".
	 */
	private void _transportation() {
		loop_var1 = 0;
		while (name.size() > loop_var1) {
			transport.putExtra("pl".concat(String.valueOf((long)(loop_var1 + 1)).concat("name")), name.get((int)loop_var1));
			transport.putExtra("pl".concat(String.valueOf((long)(loop_var1 + 1)).concat("pw")), pw.get((int)loop_var1));
			transport.putExtra("pl".concat(String.valueOf((long)(loop_var1 + 1)).concat("ch")), character.get((int)loop_var1));
			transport.putExtra("pl".concat(String.valueOf((long)(loop_var1 + 1)).concat("da")), activate_deactivate.get((int)loop_var1));
			loop_var1++;
		}
	}
	
	
	/**
	 * Gives every player "Victim", then overwrites three distinct positions with the special roles
	 * and marks every player "active".
	 */
	private void _define_character() {
		for (int _index = 0; _index < name.size(); _index++) {
			character.add("Victim");
		}
		
		// pick three distinct players for the special roles
		do {
			// getRandom includes both ends, so each draw is a valid index from 0 to size-1.
			criminal = getRandom(0, name.size() - 1);
			detective = getRandom(0, name.size() - 1);
			doctor = getRandom(0, name.size() - 1);
		} while (criminal == doctor || doctor == detective || detective == criminal);
		
		// Removing and then inserting at the same index replaces the entry while keeping the list
		// size and every other player's position.
		character.remove((int)criminal);
		character.add((int)criminal, "Criminal");
		character.remove((int)detective);
		character.add((int)detective, "Detective");
		character.remove((int)doctor);
		character.add((int)doctor, "Doctor");
		// One "active" entry per player, added after roles, so this list lines up with name by
		// index.
		for (int _index = 0; _index < name.size(); _index++) {
			activate_deactivate.add("active");
		}
	}
	
	
	private void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's x position in window coordinates; getLocationY below returns the y
	 * position the same way.
	 */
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
	 * Inclusive on both ends: getRandom(0, 4) calls nextInt(5), giving 0 to 4. A new Random is
	 * created on every call.
	 */
	private int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Returns, as doubles, the list positions whose checked flag is true, skipping entries stored
	 * as false.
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
	 * Converts a value in density-independent pixels to pixels using the current display metrics.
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
