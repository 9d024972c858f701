/*
 * Runs one match of a hidden-role party game on a single shared device. Parallel lists hold each
 * player's name, password, role and status at the same index. Each round passes the device round
 * twice: the first pass reveals each player's role behind a password check, which trust mode
 * skips, and the second pass collects each player's spinner choice into vote_number. After the
 * second pass, _story_creation weighs the votes against the Criminal, Detective and Doctor
 * positions, writes the outcome into story_text and sets next_round_instruct. The next_stage
 * button then starts a new round on the shrunken lists or hands the starting roster to a win
 * screen.
 */
package com.gallenia.party;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends Activity {
	
	/**
	 * Runs hidePasswordTask on its own thread; onDestroy cancels it.
	 */
	private Timer _timer = new Timer();
	
	private double number_of_players = 0;
	private double loop_var1 = 0;
	/**
	 * Position of the player now on screen. It runs from 0 to number_of_players - 1 and wraps to 0
	 * when a pass ends.
	 */
	private double current_pl_displayed = 0;
	/**
	 * Pass counter within a round: 0 is the reveal pass and 1 the vote pass. When it reaches 2,
	 * the next listener resolves the round.
	 */
	private double going_round = 0;
	/**
	 * These three hold the positions of the Criminal, Detective and Doctor in the current lists,
	 * as set by _player_details_info.
	 */
	private double criminal_value = 0;
	private double detective_value = 0;
	private double doctor_value = 0;
	private double loop_var2 = 0;
	private double loop_var3 = 0;
	private double number_of_victims = 0;
	/**
	 * Holds "dw", "cw" or "nr" as set by the outcome methods. next_stage reads it and clears it,
	 * and any other value gives the error toast.
	 */
	private String next_round_instruct = "";
	/**
	 * _no_one_died exiles a player only when this extra equals "true".
	 */
	private String exilecheck = "";
	private double exile_no = 0;
	private double exiled = 0;
	/**
	 * Starting player count, kept because number_of_players shrinks as players are removed.
	 * _transport uses it to walk the starting snapshots.
	 */
	private double init_no_players = 0;
	private double loopvartransport = 0;
	private double soundId = 0;
	private double streamId = 0;
	/**
	 * Counts spinner selection callbacks so the first one plays no click.
	 */
	private double control = 0;
	
	private ArrayList<String> name = new ArrayList<>();
	private ArrayList<String> pw = new ArrayList<>();
	private ArrayList<String> character = new ArrayList<>();
	private ArrayList<String> active_deactive = new ArrayList<>();
	/**
	 * Entry i holds the spinner position chosen by player i. That position is an index into name,
	 * because the spinner adapter is built on that list.
	 */
	private ArrayList<Double> vote_number = new ArrayList<>();
	/**
	 * Snapshots of the starting roster that are never trimmed, so the win screen can list every
	 * player and role.
	 */
	private ArrayList<String> initial_names = new ArrayList<>();
	private ArrayList<String> initial_characters = new ArrayList<>();
	
	private TimerTask hidePasswordTask;
	
	private SoundPool soundPool;
	private AlertDialog.Builder dialogBuilder;
	private Vibrator vibrator;
	private Intent go_to = new Intent();
	
	private ScrollView vscroll1;
	private LinearLayout linear1;
	private TextView title;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear7;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private Button next;
	private TextView story_text;
	private Button next_stage;
	private TextView textview3;
	private TextView name_display;
	private TextView textview8;
	private EditText edittext1;
	private Button check;
	private TextView textview5;
	private TextView character_display;
	private TextView question;
	private Spinner spinner1;
	
	private boolean trust;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.game);
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		title = (TextView) findViewById(R.id.title);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		next = (Button) findViewById(R.id.next);
		story_text = (TextView) findViewById(R.id.story_text);
		next_stage = (Button) findViewById(R.id.next_stage);
		textview3 = (TextView) findViewById(R.id.textview3);
		name_display = (TextView) findViewById(R.id.name_display);
		textview8 = (TextView) findViewById(R.id.textview8);
		edittext1 = (EditText) findViewById(R.id.edittext1);
		check = (Button) findViewById(R.id.check);
		textview5 = (TextView) findViewById(R.id.textview5);
		character_display = (TextView) findViewById(R.id.character_display);
		question = (TextView) findViewById(R.id.question);
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		dialogBuilder = new AlertDialog.Builder(this);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				streamId = soundPool.play((int)soundId, 1f, 1f, 1, 0, 1f);
				vibrator.vibrate(25);
				// Trust mode reveals the role with no password. Otherwise the typed text must
				// exactly match pw at the current player's index, case included.
				if (trust) {
					character_display.setVisibility(View.VISIBLE);
					next.setVisibility(View.VISIBLE);
					// The vote spinner and question appear only from the vote pass on. In the
					// reveal pass the player sees just the role.
					if (going_round > 0) {
						spinner1.setVisibility(View.VISIBLE);
						question.setVisibility(View.VISIBLE);
					}
				}
				else {
					if (edittext1.getText().toString().equals(pw.get((int)(current_pl_displayed)))) {
						character_display.setVisibility(View.VISIBLE);
						next.setVisibility(View.VISIBLE);
						if (going_round > 0) {
							spinner1.setVisibility(View.VISIBLE);
							question.setVisibility(View.VISIBLE);
						}
					}
					else {
						showMessage("Sorry! Wrong password!");
					}
				}
			}
		});
		
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				streamId = soundPool.play((int)soundId, 1f, 1f, 1, 0, 1f);
				vibrator.vibrate(25);
				// Spinner positions match list indices, so equal values mean the player picked
				// their own name. This only applies in the vote pass, and the player stays on
				// screen to choose again.
				if ((spinner1.getSelectedItemPosition() == current_pl_displayed) && (going_round == 1)) {
					showMessage("You can't choose yourself");
				}
				else {
					// The vote is stored before the index advances, so it lands at the voter's
					// position.
					if (going_round == 1) {
						_save_votes();
					}
					current_pl_displayed++;
					// With 4 players, pressing next on player 3 makes the index 4. That resets it
					// to 0 and raises going_round, from 0 to 1 or from 1 to 2.
					if (number_of_players == current_pl_displayed) {
						current_pl_displayed = 0;
						going_round++;
					}
					// When going_round has just reached 2, this re-shows player 0, which also
					// refreshes the role positions right before resolution.
					_player_details_info(current_pl_displayed);
					// Still inside a round, so the spinner and password are cleared and the role
					// and controls hidden before the next player takes the device.
					if ((2) > going_round) {
						spinner1.setSelection(0);
						edittext1.setText("");
						character_display.setVisibility(View.INVISIBLE);
						question.setVisibility(View.INVISIBLE);
						spinner1.setVisibility(View.INVISIBLE);
						next.setVisibility(View.INVISIBLE);
					}
					else {
						// Both passes are done. The round is resolved and the story screen shown;
						// unlike _manage_visibility(true), this keeps linear1 visible.
						_story_creation();
						vscroll1.setVisibility(View.VISIBLE);
						linear1.setVisibility(View.VISIBLE);
						title.setVisibility(View.GONE);
						linear2.setVisibility(View.GONE);
						linear3.setVisibility(View.GONE);
						linear4.setVisibility(View.GONE);
						linear7.setVisibility(View.GONE);
						linear5.setVisibility(View.GONE);
						linear6.setVisibility(View.GONE);
						next.setVisibility(View.GONE);
						textview3.setVisibility(View.GONE);
						name_display.setVisibility(View.GONE);
						textview8.setVisibility(View.GONE);
						edittext1.setVisibility(View.GONE);
						check.setVisibility(View.GONE);
						textview5.setVisibility(View.GONE);
						character_display.setVisibility(View.GONE);
						question.setVisibility(View.GONE);
						spinner1.setVisibility(View.GONE);
						story_text.setVisibility(View.VISIBLE);
						next_stage.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		
		next_stage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				streamId = soundPool.play((int)soundId, 1f, 1f, 1, 0, 1f);
				vibrator.vibrate(25);
				// Both win paths pack the starting roster into go_to before launching the result
				// screen. They finish this activity so Back cannot return to the match.
				if (next_round_instruct.equals("dw")) {
					next_round_instruct = "";
					_transport();
					go_to.setClass(getApplicationContext(), DetectivewinActivity.class);
					startActivity(go_to);
					finish();
				}
				else {
					if (next_round_instruct.equals("cw")) {
						next_round_instruct = "";
						_transport();
						go_to.setClass(getApplicationContext(), CriminalWinActivity.class);
						startActivity(go_to);
						finish();
					}
					else {
						if (next_round_instruct.equals("nr")) {
							next_round_instruct = "";
							// A new round runs on the lists left after any removal. The password
							// box shows again only outside trust mode.
							_start_new_game();
							_manage_visibility(false);
							edittext1.setVisibility(trust ? View.GONE : View.VISIBLE);
							story_text.setVisibility(View.INVISIBLE);
							question.setVisibility(View.INVISIBLE);
							character_display.setVisibility(View.INVISIBLE);
							spinner1.setVisibility(View.INVISIBLE);
						}
						else {
							showMessage("Well, the game just screwed up. Please try again later.");
						}
					}
				}
			}
		});
		
		spinner1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _view, int _position, long _id) {
				// Counted on every callback, whether it comes from the user or from code.
				control++;
				// the first selection comes from setting the adapter, so it plays no sound
				if (1 < control) {
					streamId = soundPool.play((int)soundId, 1f, 1f, 1, 0, 1f);
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {
				
			}
		});
	}
	
	private void initializeLogic() {
		// A "trust" value turns off password entry for the whole match.
		if (getIntent().getStringExtra("gamemo").equals("trust")) {
			trust = true;
			textview8.setVisibility(View.INVISIBLE);
			edittext1.setVisibility(View.INVISIBLE);
		}
		// One stream is enough for a short click. soundId keeps the loaded sample for each play
		// call.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundId = soundPool.load(getApplicationContext(), R.raw.btclick, 1);
		_manage_visibility(false);
		loop_var1 = 0;
		// The player count and all per-player data arrive as string extras.
		number_of_players = Double.parseDouble(getIntent().getStringExtra("player_number"));
		init_no_players = number_of_players;
		for(int _repeat = 0; _repeat < (int)(number_of_players); _repeat++) {
			loop_var1++;
			// Keys are built from a 1-based number: for the second player they are "pl2name",
			// "pl2pw", "pl2ch" and "pl2da", read into the four lists in that order.
			name.add(getIntent().getStringExtra("pl".concat(String.valueOf((long)(loop_var1)).concat("name"))));
			pw.add(getIntent().getStringExtra("pl".concat(String.valueOf((long)(loop_var1)).concat("pw"))));
			character.add(getIntent().getStringExtra("pl".concat(String.valueOf((long)(loop_var1)).concat("ch"))));
			active_deactive.add(getIntent().getStringExtra("pl".concat(String.valueOf((long)(loop_var1)).concat("da"))));
		}
		exilecheck = getIntent().getStringExtra("exile");
		loop_var1 = 0;
		// The copy is taken before any round, so later removals leave it whole.
		for(int _repeat = 0; _repeat < (int)(number_of_players); _repeat++) {
			initial_names.add(name.get((int)loop_var1));
			initial_characters.add(character.get((int)loop_var1));
			loop_var1++;
		}
		_start_new_game();
	}
	
	@Override
	public void onBackPressed() {
		// This does not call the superclass, so Back only shows a toast and the match stays open.
		showMessage("please do not exit now");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer thread and frees the sound pool along with the activity.
		_timer.cancel();
		soundPool.release();
	}
	
	/**
	 * Resets per-round state and shows player 0, both at start and after each "nr" round.
	 * number_of_players is reread from name.size(), so removed players drop out of the count. The
	 * spinner adapter is rebuilt on the trimmed name list, so positions keep matching list
	 * indices.
	 */
	private void _start_new_game() {
		vote_number.clear();
		number_of_victims = 0;
		going_round = 0;
		number_of_players = name.size();
		current_pl_displayed = 0;
		_player_details_info(current_pl_displayed);
		spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, name));
		character_display.setVisibility(View.INVISIBLE);
		question.setVisibility(View.INVISIBLE);
		spinner1.setVisibility(View.INVISIBLE);
		next.setVisibility(View.INVISIBLE);
		spinner1.setVisibility(View.INVISIBLE);
		// Timer runs this off the main thread, so view changes are posted with runOnUiThread. The
		// 100 ms delay lets it hide the password row after a caller such as next_stage has made
		// all game views visible again.
		hidePasswordTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (trust) {
							textview8.setVisibility(View.GONE);
							edittext1.setVisibility(View.GONE);
							check.setText("See Details");
						}
					}
				});
			}
		};
		_timer.schedule(hidePasswordTask, 100);
	}
	
	/**
	 * Loads player _d into the name and role views. In the vote pass it also picks the question
	 * from the role.
	 */
	private void _player_details_info(final double _d) {
		name_display.setText(name.get((int)(_d)));
		character_display.setText(character.get((int)(_d)));
		// A role outside these four names keeps the previous question text.
		if (going_round == 1) {
			if (character.get((int)(_d)).equals("Victim")) {
				question.setText("Who do you think is the Criminal?");
			}
			else {
				if (character.get((int)(_d)).equals("Criminal")) {
					question.setText("Who would you like to kill?");
				}
				else {
					if (character.get((int)(_d)).equals("Detective")) {
						question.setText("Who do you think is the Criminal?");
					}
					else {
						if (character.get((int)(_d)).equals("Doctor")) {
							question.setText("Who would you like to save?");
						}
					}
				}
			}
		}
		// Role indices are positions in the current lists. They are refreshed every time a player
		// is shown, so after a removal shifts positions, the reveal pass resets them before the
		// next vote. A dead Doctor is never shown, so doctor_value keeps its old position.
		if (character.get((int)(_d)).equals("Criminal")) {
			criminal_value = _d;
		}
		else {
			if (character.get((int)(_d)).equals("Detective")) {
				detective_value = _d;
			}
			else {
				if (character.get((int)(_d)).equals("Doctor")) {
					doctor_value = _d;
				}
				else {
					// Each role other than the three special ones adds one to number_of_victims
					// per showing.
					number_of_victims = number_of_victims + 1;
				}
			}
		}
	}
	
	private void _save_votes() {
		// The list is cleared each round and players vote in order, so the index equals the list
		// size and the insert acts as an append. For example, position 2 voting for position 0
		// stores 0.0 at index 2.
		vote_number.add((int)(current_pl_displayed), (double)(spinner1.getSelectedItemPosition()));
	}
	
	private void _story_creation() {
		// Outcomes are checked in a fixed order: a correct detective guess wins first, a doctor
		// save beats a kill, and the kill checks come last. A dead Doctor saves no one. The boxed
		// Double unboxes here, so this is a numeric comparison.
		if (vote_number.get((int)(detective_value)) == criminal_value) {
			_detective_wins();
		}
		else {
			if (character.contains("Doctor") && vote_number.get((int)(doctor_value)).doubleValue() == vote_number.get((int)(criminal_value)).doubleValue()) {
				_no_one_died();
			}
			else {
				// This holds when number_of_players is 3 or less. With three players, 3 > 2 and
				// the Criminal wins outright, while with four, 3 > 3 fails and play goes on.
				if ((3) > (number_of_players - 1)) {
					_criminal_win_kap();
				}
				else {
					// The Criminal's vote is a position, so matching the Detective's position
					// means the Detective was the target.
					if (detective_value == vote_number.get((int)(criminal_value))) {
						_criminal_win_kd();
					}
					else {
						_death();
					}
				}
			}
		}
	}
	
	/**
	 * true shows only the story text and next_stage. false shows every game view and hides the
	 * story screen.
	 */
	private void _manage_visibility(final boolean _b) {
		if (_b) {
			vscroll1.setVisibility(View.VISIBLE);
			linear1.setVisibility(View.GONE);
			title.setVisibility(View.GONE);
			linear2.setVisibility(View.GONE);
			linear3.setVisibility(View.GONE);
			linear4.setVisibility(View.GONE);
			linear7.setVisibility(View.GONE);
			linear5.setVisibility(View.GONE);
			linear6.setVisibility(View.GONE);
			next.setVisibility(View.GONE);
			textview3.setVisibility(View.GONE);
			name_display.setVisibility(View.GONE);
			textview8.setVisibility(View.GONE);
			edittext1.setVisibility(View.GONE);
			check.setVisibility(View.GONE);
			textview5.setVisibility(View.GONE);
			character_display.setVisibility(View.GONE);
			question.setVisibility(View.GONE);
			spinner1.setVisibility(View.GONE);
			story_text.setVisibility(View.VISIBLE);
			next_stage.setVisibility(View.VISIBLE);
		}
		else {
			vscroll1.setVisibility(View.VISIBLE);
			linear1.setVisibility(View.VISIBLE);
			title.setVisibility(View.VISIBLE);
			linear2.setVisibility(View.VISIBLE);
			linear3.setVisibility(View.VISIBLE);
			linear4.setVisibility(View.VISIBLE);
			linear7.setVisibility(View.VISIBLE);
			linear5.setVisibility(View.VISIBLE);
			linear6.setVisibility(View.VISIBLE);
			next.setVisibility(View.VISIBLE);
			textview3.setVisibility(View.VISIBLE);
			name_display.setVisibility(View.VISIBLE);
			textview8.setVisibility(View.VISIBLE);
			edittext1.setVisibility(View.VISIBLE);
			check.setVisibility(View.VISIBLE);
			textview5.setVisibility(View.VISIBLE);
			character_display.setVisibility(View.VISIBLE);
			question.setVisibility(View.VISIBLE);
			spinner1.setVisibility(View.VISIBLE);
			story_text.setVisibility(View.GONE);
			next_stage.setVisibility(View.GONE);
		}
	}
	
	private void _detective_wins() {
		// The target named here is the Criminal's vote, used as an index into name.
		story_text.setText("The criminal tried to kill a person, but the detective, ".concat(name.get((int)(detective_value)).concat(" got his trail, and caught him red handed. The criminal was ".concat(name.get((int)(criminal_value)).concat(" and he was trying to kill ".concat(name.get((int)(vote_number.get((int)(criminal_value)).doubleValue())).concat(".")))))));
		story_text.setVisibility(View.VISIBLE);
		next_round_instruct = "dw";
	}
	
	private void _no_one_died() {
		story_text.setText("The criminal tried to kill a person. The detective couldn't catch the criminal, but the doctor found the wounded and helped him in time. The game moves to the next round.");
		next_round_instruct = "nr";
		// Exile needs more than three players. Random positions, both ends inclusive, are drawn
		// until one holds a Victim, and then whoever that Victim voted for is exiled.
		if (exilecheck.equals("true")) {
			if ((3) < number_of_players) {
				do {
					exile_no = getRandom(0, (int)(number_of_players - 1));
				} while (!character.get((int)(exile_no)).equals("Victim"));
				exiled = vote_number.get((int)(exile_no));
				story_text.setText(story_text.getText().toString().concat("A pontential criminal was exiled from the game. The exiled person is ".concat(name.get((int)(exiled)).concat(", and he was a ".concat(character.get((int)(exiled)).concat("."))))));
				// Exiling the Criminal sends the Detective side to its win screen, and exiling the
				// Detective sends the Criminal's side. Any other exile keeps "nr".
				if (exiled == criminal_value) {
					next_round_instruct = "dw";
				}
				if (exiled == detective_value) {
					next_round_instruct = "cw";
				}
				// The (int) cast makes each call remove by position rather than by value. This
				// matters for vote_number, whose elements are Doubles.
				name.remove((int)exiled);
				pw.remove((int)exiled);
				character.remove((int)exiled);
				active_deactive.remove((int)exiled);
				vote_number.remove((int)exiled);
			}
		}
		story_text.setVisibility(View.VISIBLE);
	}
	
	private void _death() {
		story_text.setText("There was news of death in town. Neither the detective nor the doctor could save ".concat(name.get((int)(vote_number.get((int)(criminal_value)).doubleValue())).concat(". It was revealed that he/she was a ".concat(character.get((int)(vote_number.get((int)(criminal_value)).doubleValue())).concat(". The  game progresses to the next round.")))));
		story_text.setVisibility(View.VISIBLE);
		// vote_number changes only on the last of these lines, so every call reads the same
		// target. On that line the argument is computed before the removal, so each list loses the
		// same position and the lists stay aligned.
		name.remove((int)vote_number.get((int)(criminal_value)).doubleValue());
		pw.remove((int)vote_number.get((int)(criminal_value)).doubleValue());
		character.remove((int)vote_number.get((int)(criminal_value)).doubleValue());
		active_deactive.remove((int)vote_number.get((int)(criminal_value)).doubleValue());
		vote_number.remove((int)vote_number.get((int)(criminal_value)).doubleValue());
		next_round_instruct = "nr";
	}
	
	private void _criminal_win_kap() {
		// This ending is chosen by player count alone, before the Criminal's vote is looked at.
		story_text.setText("The Criminal, ".concat(name.get((int)(criminal_value)).concat(", killed all players, and has won the game. The Detective was ".concat(name.get((int)(detective_value)).concat(".")))));
		story_text.setVisibility(View.VISIBLE);
		next_round_instruct = "cw";
	}
	
	private void _criminal_win_kd() {
		story_text.setText("The Criminal, ".concat(name.get((int)(criminal_value)).concat(", killed the Detective, and has won the game. The Detective was ".concat(name.get((int)(detective_value)).concat(".")))));
		story_text.setVisibility(View.VISIBLE);
		next_round_instruct = "cw";
	}
	
	private void _transport() {
		// Key "-1" carries the starting count. Keys "1" to n carry "name - role" from the
		// snapshots, so with 3 players keys "1", "2" and "3" are filled and dead players still
		// appear.
		go_to.putExtra("-1", String.valueOf((long)(init_no_players)));
		loopvartransport = 0;
		for(int _repeat = 0; _repeat < (int)(init_no_players); _repeat++) {
			go_to.putExtra(String.valueOf((long)(loopvartransport + 1)), initial_names.get((int)(loopvartransport)).concat(" - ".concat(initial_characters.get((int)(loopvartransport)))));
			loopvartransport++;
		}
	}
	
	private void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the x coordinate of _v within its window, from getLocationInWindow.
	 */
	private int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Returns the y coordinate of _v within its window.
	 */
	private int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	private int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both ends are inclusive: getRandom(0, 4) returns 0 through 4.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Returns the positions whose checked flag is true, as Doubles. Entries stored as false are
	 * skipped.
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
	 * Converts a dp value to pixels using the current display density.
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
