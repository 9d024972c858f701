/*
 * Walks the menus from the launcher: the music switch, exit and back, recreation, the mode
 * buttons, and the about and tutorial screens. The music checks read AppHost.players, which holds
 * the MediaPlayers in the order they were created since launch.
 */
package com.gallenia.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The main menu, the game-mode choice, and the about and tutorial screens, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	
	@Test
	public void switchPausesMusicAndUncheckingStartsTheTrackAgain() {
		MainmenuActivity menu = AppHost.launch();
		Switch music = menu.findViewById(R.id.switch1);
		
		// Checking the switch pauses the first player; unchecking creates a second one at index 1,
		// which plays and loops.
		music.setChecked(true);
		assertFalse(AppHost.players.get(0).isPlaying());
		
		music.setChecked(false);
		MediaPlayer again = AppHost.players.get(1);
		assertTrue(again.isPlaying());
		assertTrue(again.isLooping());
	}
	
	@Test
	public void exitAndBackKeyReleaseMusicAndClose() {
		MainmenuActivity menu = AppHost.launch();
		// Both the exit button and the back key must release the player, bringing it to END, and
		// finish the menu. The second launch clears players, so index 0 is again the new menu's
		// music.
		menu.findViewById(R.id.back).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(AppHost.players.get(0)).getState());
		assertTrue(menu.isFinishing());
		
		menu = AppHost.launch();
		menu.onBackPressed();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(AppHost.players.get(0)).getState());
		assertTrue(menu.isFinishing());
	}
	
	@Test
	public void recreatingTheMenuReleasesTheOldMusic() {
		MainmenuActivity menu = AppHost.launch();
		menu.recreate();
		// Idling the main looper runs the queued recreation, so the new menu's player exists at
		// index 1 and the old one has been released.
		shadowOf(Looper.getMainLooper()).idle();
		
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(AppHost.players.get(0)).getState());
		assertTrue(AppHost.players.get(1).isPlaying());
	}
	
	@Test
	public void playOpensGameModeAndEachModeOpensAddPlayersInThatMode() {
		MainmenuActivity menu = AppHost.launch();
		menu.findViewById(R.id.imageview5).performClick();
		Activity modes = AppHost.next(menu);
		assertTrue(modes instanceof GamemodeActivity);
		
		// modes stays open, so its second button can still be clicked after the first screen is
		// taken. Trust mode hides the password field and notrust shows it.
		modes.findViewById(R.id.button1).performClick();
		Activity trust = AppHost.next(modes);
		assertEquals("trust", trust.getIntent().getStringExtra("gamemo"));
		assertEquals(View.GONE, trust.findViewById(R.id.edittext2).getVisibility());
		
		modes.findViewById(R.id.button2).performClick();
		Activity notrust = AppHost.next(modes);
		assertEquals("notrust", notrust.getIntent().getStringExtra("gamemo"));
		assertEquals(View.VISIBLE, notrust.findViewById(R.id.edittext2).getVisibility());
	}
	
	@Test
	public void aboutOpensAboutScreenWhichOpensTutorial() {
		assertEquals(TutorialActivity.class, openTutorial().getClass());
	}
	
	@Test
	public void eachTopicButtonShowsItsText() {
		Activity tutorial = openTutorial();
		TextView display = tutorial.findViewById(R.id.display);
		int[] buttons = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6};
		String[] topics = {"tutorials", "types his name", "types of characters", "drop down menu", "story", "win the game", "exiling"};
		String previous = "";
		// Each topic button must show text that contains its keyword and differs from the previous
		// button's text.
		for (int i = 0; i < buttons.length; i++) {
			tutorial.findViewById(buttons[i]).performClick();
			String shown = display.getText().toString();
			assertTrue(shown, shown.contains(topics[i]));
			assertNotEquals(previous, shown);
			previous = shown;
		}
	}
	
	@Test
	public void button7ClosesTutorial() {
		Activity tutorial = openTutorial();
		// button7 must finish the tutorial screen.
		tutorial.findViewById(R.id.button7).performClick();
		assertTrue(tutorial.isFinishing());
	}
	
	/**
	 * Menu button1 opens the about screen, and that screen's button1 opens the tutorial.
	 */
	private static Activity openTutorial() {
		MainmenuActivity menu = AppHost.launch();
		menu.findViewById(R.id.button1).performClick();
		Activity about = AppHost.next(menu);
		assertTrue(about instanceof AboutAndTutorialActivity);
		about.findViewById(R.id.button1).performClick();
		return AppHost.next(about);
	}
}
