/*
 * Drives the app under Robolectric by resolving intents through the package manager and building
 * the matching activity through its full start-up. launch also hooks ShadowMediaPlayer so that
 * every MediaPlayer lands in players. next opens whatever a screen started, so tests can walk from
 * screen to screen.
 */
package com.gallenia.party;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app under Robolectric the way the launcher does, and opens each screen that a screen
 * starts.
 */
final class AppHost {
	
	/** Every MediaPlayer the app creates, in order. */
	static final List<MediaPlayer> players = new ArrayList<>();
	
	private AppHost() {
	}
	
	/** Resolves the manifest's launcher for com.gallenia.party and opens it. */
	static MainmenuActivity launch() {
		// ShadowMediaPlayer needs media info for the app's placeholder sounds, or
		// MediaPlayer.create returns null.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		// Cleared on each launch so that index 0 is the first player of this launch.
		players.clear();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		return (MainmenuActivity) open(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.gallenia.party"));
	}
	
	/** Opens the activity that the package manager resolves for the intent. */
	static Activity open(Intent intent) {
		String name = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0).activityInfo.name;
		try {
			// setup drives the activity through create, start and resume, so its listeners are
			// wired before a test clicks.
			return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
	
	/** Opens the screen that the given screen started last. */
	static Activity next(Activity from) {
		// getNextStartedActivity removes the intent from the queue, so each started screen is
		// opened only once.
		return open(shadowOf(from).getNextStartedActivity());
	}
}
