/*
 * Plays the game through its screens under Robolectric. addPlayers and add type into
 * AddplayersActivity, while game opens GameActivity directly with the extras AddplayersActivity
 * would pass, using the lower-case name as each password. A night runs in two passes: every player
 * first sees their character, then every player votes in list order. nextStage then moves on to
 * the next night or a win screen.
 */
package com.gallenia.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Adding players, the nights of the game, and the two win screens. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	
	@Test
	public void addingPlayersListsNamesAndRefusesBadEntriesInEachMode() {
		Activity trust = addPlayers("trust", "Ann");
		assertEquals("Ann", text(trust, R.id.pl1));
		assertEquals(View.VISIBLE, trust.findViewById(R.id.pl1).getVisibility());
		add(trust, "", "");
		assertEquals("Oops! Something went wrong! Try again!", ShadowToast.getTextOfLatestToast());
		// pl2 keeps its earlier text, so the refused entry was not stored.
		assertEquals("TextView", text(trust, R.id.pl2));
		
		Activity notrust = addPlayers("notrust", "Ann");
		add(notrust, "Bob", "secret");
		assertEquals("Oops! Something went wrong! Try again!", ShadowToast.getTextOfLatestToast());
		assertEquals("TextView", text(notrust, R.id.pl2));
		// Ann plus B through H fill pl1 to pl8, so the ninth, I, is refused as too many.
		for (String name : new String[] {"B", "C", "D", "E", "F", "G", "H"}) {
			add(notrust, name, "pw");
		}
		assertEquals("H", text(notrust, R.id.pl8));
		add(notrust, "I", "pw");
		assertEquals("Oops! Too Many Players", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void beginNeedsThreePlayersThenDealsOneOfEachRole() {
		Activity players = addPlayers("notrust", "Ann", "Bob");
		// Two players are too few, so only the toast shows and no screen starts.
		players.findViewById(R.id.button3).performClick();
		assertEquals("Too less players", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(players).getNextStartedActivity());
		
		for (String name : new String[] {"Cid", "Dan", "Eve"}) {
			add(players, name, "pw");
		}
		players.findViewById(R.id.button3).performClick();
		// peek leaves the intent queued, so AppHost.next can still open it below.
		Intent started = shadowOf(players).peekNextStartedActivity();
		List<String> roles = new ArrayList<>();
		for (int k = 1; k <= 5; k++) {
			roles.add(started.getStringExtra("pl" + k + "ch"));
		}
		Collections.sort(roles);
		// Five players get one Criminal, one Detective, one Doctor and two Victims; sorting makes
		// the check ignore who got which role.
		assertEquals(List.of("Criminal", "Detective", "Doctor", "Victim", "Victim"), roles);
		assertEquals("true", started.getStringExtra("exile"));
		assertEquals("Ann", text(AppHost.next(players), R.id.name_display));
	}
	
	@Test
	public void detectiveCatchingCriminalOpensDetectiveWinScreenListingEveryone() {
		GameActivity game = game("trust", "false", "A", "Criminal", "B", "Detective", "C", "Doctor");
		// A, the Criminal, targets C; B, the Detective, names A; C, the Doctor, protects B. The
		// Detective's correct pick ends the game.
		night(game, "C", "A", "B");
		Activity win = nextStage(game);
		assertTrue(win instanceof DetectivewinActivity);
		assertEquals("A - Criminal\nB - Detective\nC - Doctor\n", text(win, R.id.textview2));
	}
	
	@Test
	public void doctorSaveKillsNobodyAndWithThreePlayersExilesNobody() {
		GameActivity game = game("notrust", "true", "A", "Criminal", "B", "Detective", "C", "Doctor");
		// The Criminal targets B and the Doctor protects B, so nobody dies, and all three stay in
		// the spinner even though exile is "true".
		night(game, "B", "C", "B");
		assertTrue(text(game, R.id.story_text).contains("the doctor found the wounded"));
		assertFalse(text(game, R.id.story_text).contains("exiled"));
		nextStage(game);
		assertEquals(3, ((Spinner) game.findViewById(R.id.spinner1)).getCount());
	}
	
	@Test
	public void doctorSaveWithExileExilesTheChoiceOfAVictim() {
		GameActivity game = game("trust", "true", "A", "Criminal", "B", "Detective", "C", "Doctor", "D", "Victim");
		// The Criminal targets D and the Doctor saves D. D's vote for A exiles the Criminal, so
		// the detectives win; below, D's vote for B exiles the Detective, so the Criminal wins.
		night(game, "D", "C", "D", "A");
		assertTrue(text(game, R.id.story_text).contains("The exiled person is A"));
		assertTrue(nextStage(game) instanceof DetectivewinActivity);
		
		game = game("trust", "true", "A", "Criminal", "B", "Detective", "C", "Doctor", "D", "Victim");
		night(game, "D", "C", "D", "B");
		assertTrue(text(game, R.id.story_text).contains("The exiled person is B"));
		assertTrue(nextStage(game) instanceof CriminalWinActivity);
	}
	
	@Test
	public void criminalWinsByKillingDetectiveOrWithThreePlayersLeft() {
		GameActivity game = game("notrust", "false", "A", "Criminal", "B", "Detective", "C", "Doctor", "D", "Victim");
		// The Criminal kills B, the Detective, while the Doctor protects D, so the Criminal wins
		// at once.
		night(game, "B", "C", "D", "C");
		assertTrue(text(game, R.id.story_text).contains("killed the Detective"));
		Activity win = nextStage(game);
		assertTrue(win instanceof CriminalWinActivity);
		assertEquals("A - Criminal\nB - Detective\nC - Doctor\nD - Victim\n", text(win, R.id.textview2));
		
		game = game("trust", "false", "A", "Criminal", "B", "Detective", "C", "Doctor");
		// Among three players the Criminal kills C, the Doctor, who protected B; the Detective
		// also named C, so the story says all players were killed.
		night(game, "C", "C", "B");
		assertTrue(text(game, R.id.story_text).contains("killed all players"));
		assertTrue(nextStage(game) instanceof CriminalWinActivity);
	}
	
	@Test
	public void otherwiseTheVictimDiesAndTheNextNightStarts() {
		GameActivity game = game("trust", "true", "A", "Criminal", "B", "Detective", "C", "Doctor", "D", "Victim");
		// The Criminal kills D and the Doctor protects B, so D dies. The spinner then holds three
		// names, and the next night starts with A, with the password field hidden in trust mode.
		night(game, "D", "C", "B", "B");
		assertTrue(text(game, R.id.story_text).contains("could save D"));
		nextStage(game);
		assertEquals(3, ((Spinner) game.findViewById(R.id.spinner1)).getCount());
		assertEquals("A", text(game, R.id.name_display));
		assertEquals(View.GONE, game.findViewById(R.id.edittext1).getVisibility());
	}
	
	@Test
	public void wrongPasswordSelfVoteAndBackAreRefused() {
		GameActivity game = game("notrust", "false", "A", "Criminal", "B", "Detective", "C", "Doctor");
		((EditText) game.findViewById(R.id.edittext1)).setText("wrong");
		game.findViewById(R.id.check).performClick();
		assertEquals("Sorry! Wrong password!", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, game.findViewById(R.id.character_display).getVisibility());
		
		// Three reveals finish the viewing pass, so the next click is A's vote. Left on the
		// spinner's default entry, it is refused as a vote for A, and the turn stays with A.
		for (int i = 0; i < 3; i++) {
			reveal(game);
			game.findViewById(R.id.next).performClick();
		}
		reveal(game);
		game.findViewById(R.id.next).performClick();
		assertEquals("You can't choose yourself", ShadowToast.getTextOfLatestToast());
		assertEquals("A", text(game, R.id.name_display));
		
		// Back is swallowed during a game: a toast shows and the activity keeps running.
		game.onBackPressed();
		assertEquals("please do not exit now", ShadowToast.getTextOfLatestToast());
		assertFalse(game.isFinishing());
	}
	
	@Test
	public void passwordFieldShowsAgainOnTheSecondNight() {
		GameActivity game = game("notrust", "false", "A", "Criminal", "B", "Detective", "C", "Doctor", "D", "Victim");
		// D dies in the first night; in notrust mode the second night shows the password field
		// again, and a correct password still reveals the character.
		night(game, "D", "C", "B", "B");
		nextStage(game);
		assertEquals(View.VISIBLE, game.findViewById(R.id.edittext1).getVisibility());
		reveal(game);
		assertEquals(View.VISIBLE, game.findViewById(R.id.character_display).getVisibility());
	}
	
	@Test
	public void deadDoctorSavesNoOne() {
		GameActivity game = game("trust", "false", "A", "Criminal", "B", "Detective", "E", "Doctor", "C", "Victim", "D", "Victim");
		// In night one A kills E, the Doctor, who protected B, so the second night has four
		// players, A to D.
		night(game, "E", "C", "B", "B", "C");
		nextStage(game);
		// C now stands where the Doctor stood, and votes like the Criminal.
		night(game, "D", "D", "D", "B");
		assertTrue(text(game, R.id.story_text).contains("could save D"));
	}
	
	private static Activity addPlayers(String gamemo, String... names) {
		Activity players = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), AddplayersActivity.class).putExtra("gamemo", gamemo));
		for (String name : names) {
			add(players, name, "pw");
		}
		return players;
	}
	
	private static void add(Activity players, String name, String password) {
		((EditText) players.findViewById(R.id.edittext1)).setText(name);
		((EditText) players.findViewById(R.id.edittext2)).setText(password);
		players.findViewById(R.id.button1).performClick();
	}
	
	/** Opens GameActivity with the extras that AddplayersActivity hands on, each password the lower-case name. */
	private static GameActivity game(String gamemo, String exile, String... namesAndCharacters) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
		// The arguments are name and character pairs, so ("A", "Criminal", "B", "Detective") gives
		// player_number "2", pl1name "A", pl1pw "a" and pl1ch "Criminal".
		intent.putExtra("player_number", String.valueOf(namesAndCharacters.length / 2));
		for (int k = 1; k <= namesAndCharacters.length / 2; k++) {
			intent.putExtra("pl" + k + "name", namesAndCharacters[2 * k - 2]);
			intent.putExtra("pl" + k + "pw", namesAndCharacters[2 * k - 2].toLowerCase());
			intent.putExtra("pl" + k + "ch", namesAndCharacters[2 * k - 1]);
			intent.putExtra("pl" + k + "da", "active");
		}
		intent.putExtra("exile", exile);
		intent.putExtra("gamemo", gamemo);
		return (GameActivity) AppHost.open(intent);
	}
	
	/** Plays a night: every player sees their character, then votes for the named player, in list order. */
	private static void night(GameActivity game, String... votes) {
		// In the first pass each player reveals and moves on, so votes needs one entry per living
		// player, in list order.
		for (int i = 0; i < votes.length; i++) {
			reveal(game);
			game.findViewById(R.id.next).performClick();
		}
		Spinner spinner = game.findViewById(R.id.spinner1);
		for (String vote : votes) {
			reveal(game);
			// Selects the spinner entry equal to the vote; a name missing from the spinner leaves
			// the previous selection in place.
			for (int position = 0; position < spinner.getCount(); position++) {
				if (vote.equals(spinner.getItemAtPosition(position))) {
					spinner.setSelection(position);
				}
			}
			game.findViewById(R.id.next).performClick();
		}
	}
	
	private static void reveal(GameActivity game) {
		((EditText) game.findViewById(R.id.edittext1)).setText(text(game, R.id.name_display).toLowerCase());
		game.findViewById(R.id.check).performClick();
	}
	
	/** Clicks next_stage and opens the win screen it starts, if any. */
	private static Activity nextStage(GameActivity game) {
		game.findViewById(R.id.next_stage).performClick();
		// An empty queue means the game went on to another night, so null is returned.
		Intent started = shadowOf(game).peekNextStartedActivity();
		return started == null ? null : AppHost.next(game);
	}
	
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
