/*
 * Crashes a background thread and checks that the uncaught-exception handler schedules an alarm
 * whose saved intent opens DebugActivity with the stack trace.
 */
package com.gallenia.party;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.view.ViewGroup;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** SketchApplication's crash handler leads to DebugActivity with the stack trace. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
	
	@SuppressWarnings("removal")
	@Test
	public void uncaughtExceptionLeadsToDebugActivityShowingItsStackTrace() throws InterruptedException {
		SecurityManager previous = System.getSecurityManager();
		// The handler ends the process with System.exit; this keeps the test JVM alive.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
			
			// Left empty so that every other check passes, including putting the previous manager
			// back in the finally block.
			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			Thread crash = new Thread(() -> {
				throw new IllegalStateException("the game broke");
			});
			crash.start();
			// join waits until the thread and its uncaught-exception handler have finished, so the
			// alarm is already scheduled.
			crash.join();
		} finally {
			System.setSecurityManager(previous);
		}
		
		ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
		Activity debug = AppHost.open(shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent());
		// The content view's first child is the ScrollView, and that view's first child is the
		// TextView.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) debug.findViewById(android.R.id.content)).getChildAt(0);
		String report = ((TextView) scroll.getChildAt(0)).getText().toString();
		assertTrue(report, report.startsWith("java.lang.IllegalStateException: the game broke"));
		assertTrue(report, report.contains("at com.gallenia.party.CrashReportTest"));
	}
}
