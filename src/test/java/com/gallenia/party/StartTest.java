/*
 * Launches the app as the launcher would, then checks that the application is SketchApplication
 * and that the first MediaPlayer is already playing and looping.
 */
package com.gallenia.party;

import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command: the launcher opens the main menu with its music. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	
	@Test
	public void launcherOpensMainMenuWithLoopingMusic() {
		MainmenuActivity menu = AppHost.launch();
		
		assertTrue(menu.getApplication() instanceof SketchApplication);
		MediaPlayer music = AppHost.players.get(0);
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
	}
}
