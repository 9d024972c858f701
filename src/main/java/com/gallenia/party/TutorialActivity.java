/*
 * Shows the game's help screen. Seven topic buttons each replace the text of one shared TextView,
 * display, with a fixed paragraph and play a click sound. button7 plays the click and closes the
 * screen. The click sample is loaded into a one-stream SoundPool after the listeners are set, and
 * onDestroy frees that pool. Nothing else is kept between taps, so pressing a topic again shows
 * the same text and only the last topic pressed stays visible.
 */
package com.gallenia.party;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class TutorialActivity extends Activity {
	
	/**
	 * Id from SoundPool.load, kept as a double and cast to int for each play call.
	 */
	private double clickSoundId = 0;
	/**
	 * Overwritten with the stream id of each new click; SoundPool.play returns 0 when it could not
	 * play.
	 */
	private double clickStreamId = 0;
	
	private ArrayList<String> tutorials = new ArrayList<>();
	
	private ScrollView vscroll1;
	private LinearLayout linear4;
	private TextView textview7;
	private LinearLayout linear5;
	private Button button0;
	private Button button1;
	private Button button2;
	private Button button3;
	private Button button4;
	private Button button5;
	private Button button6;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private Button button7;
	private TextView textview8;
	private TextView display;
	
	/**
	 * Holds the single click sample; created in initializeLogic and released in onDestroy.
	 */
	private SoundPool clickSoundPool;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial);
		initialize();
		// Must stay after initialize(). The listeners use clickSoundPool only when clicked, and no click
		// arrives before onCreate returns, so the pool exists by then.
		initializeLogic();
	}
	
	/**
	 * Binds the views and registers one listener per button; no text is set until a button is
	 * tapped.
	 */
	private void initialize() {
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		textview7 = (TextView) findViewById(R.id.textview7);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		button0 = (Button) findViewById(R.id.button0);
		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		button3 = (Button) findViewById(R.id.button3);
		button4 = (Button) findViewById(R.id.button4);
		button5 = (Button) findViewById(R.id.button5);
		button6 = (Button) findViewById(R.id.button6);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		button7 = (Button) findViewById(R.id.button7);
		textview8 = (TextView) findViewById(R.id.textview8);
		display = (TextView) findViewById(R.id.display);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Text is set before the sound, so the paragraph appears even when the sample is
				// still loading and play returns 0.
				display.setText("Mafia Party is a game for a a family, that is, for a minimum of 3 players and a maximum of 8 players. Each player types his name and a short password (1 or 2 characters, as typing the password repeatedly throughout the gane might slow it down for others), and passes it on to the next player. The next player repeats the process, and when all players have been added on the players list, the button 'Begin' can be pressed to start the game.");
				clickStreamId = clickSoundPool.play((int)clickSoundId, 1f, 1f, 1, 0, 1f);
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each topic listener follows the same two steps: replace the whole display text,
				// then play the click once.
				display.setText("There are 4 different types of characters that a player can be. 1)Criminal, 2)Detective, 3)Doctor, and 4)Victim. The Criminal kills one person every night. The Detective tries to catch the Criminal and accuses one person. The Doctor has the power to heal a person who he thinks is in danger. The Victim's voting will be explained in the exiling tutorial. The next tutorial talks about how to choose.");
				clickStreamId = clickSoundPool.play((int)clickSoundId, 1f, 1f, 1, 0, 1f);
			}
		});
		
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				display.setText("Each player, in the first round is shown what character they are after entering thier password. Then, in the next round, The player, according to thier assigned character, will be asked a specific question (ex: Criminal: Who do you want to kill?)(after entering thier password, of course). The player chooses the appropriate player's name from the drop down menu and press the button 'Next'.");
				clickStreamId = clickSoundPool.play((int)clickSoundId, 1f, 1f, 1, 0, 1f);
			}
		});
		
		button4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				display.setText("After the voting has finished, there is a story that is displayed. The story tells the players what has happened during that night, without disclosing the identity of the players that are still alive. If the story says that someone is killed, then they are out of the game. If the doctor saved the person, and you have ticked exiling script, then a person will be exiled from the game. If the Criminal or Detective is not dead or exiled, then the game proceeds to the next round.");
				clickStreamId = clickSoundPool.play((int)clickSoundId, 1f, 1f, 1, 0, 1f);
			}
		});
		
		button5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				display.setText("Only Criminals and Detectives can win the game. If the Criminal kills all people, reducing the game to 2 people, or kills the Detective, then he wins the game. If the Detective is exiled, the criminal wins, and vice versa. If the Detective catches the Criminal, he wins the game.");
				clickStreamId = clickSoundPool.play((int)clickSoundId, 1f, 1f, 1, 0, 1f);
			}
		});
		
		button6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				display.setText("You can choose wether you want to enable exiling in the add players area. If exiling is enabled, and if the doctor heals the player that the criminal wants to kill, then exiling takes place. In exiling, a vote of a random Victim is taken and the player that the Victim voted is exiled as a potential criminal.");
				clickStreamId = clickSoundPool.play((int)clickSoundId, 1f, 1f, 1, 0, 1f);
			}
		});
		
		button0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// button0 carries the introductory paragraph. Like the others, it replaces the
				// shown text rather than appending to it.
				display.setText("So, you've got this new game, called Mafia Party. It looks a little boring, maybe a little interesting, but you have no clue how to play. Well, here are tutorials, straight from the developer, teaching you every aspect of the game, so you guys can have fun playing the game. Good luck, and have fun!!");
				clickStreamId = clickSoundPool.play((int)clickSoundId, 1f, 1f, 1, 0, 1f);
			}
		});
		
		button7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The click starts before finish(); onDestroy then releases the pool that is
				// playing it.
				clickStreamId = clickSoundPool.play((int)clickSoundId, 1f, 1f, 1, 0, 1f);
				finish();
			}
		});
	}
	
	/**
	 * Creates the pool and queues the click sample. clickSoundId holds the id even before the
	 * sample has finished loading.
	 */
	private void initializeLogic() {
		// One stream at most, so a second tap while a click is playing stops the earlier click.
		clickSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		clickSoundId = clickSoundPool.load(getApplicationContext(), R.raw.btclick, 1);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the pool's native resources; the stored sample id refers to nothing once the pool
		// is gone.
		clickSoundPool.release();
	}
	
	/**
	 * Short toast shown through the application context, not the activity.
	 */
	private void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Window coordinates of the view's left edge, read from slot 0 of the two-int array that
	 * getLocationInWindow fills.
	 */
	private int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Same lookup as getLocationX, returning slot 1, the top edge.
	 */
	private int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Both bounds are inclusive: min 1, max 6 gives nextInt(6), that is 0..5, plus 1, so 1..6. A
	 * max below min makes nextInt throw.
	 */
	private int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Walks the list's SparseBooleanArray and keeps only keys whose value is true, so entries
	 * stored as false are skipped; positions 0 and 2 checked give [0.0, 2.0].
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
	 * Converts dp to pixels by the screen density: 10 at density 3.0 gives 30.0.
	 */
	private float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Width in pixels from the current display metrics, which change with orientation.
	 */
	private int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * Height in pixels, read the same way as the width.
	 */
	private int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
