/*
 * Installs a process-wide crash handler when the application starts. On an uncaught exception the
 * handler turns the throwable and its causes into text and schedules DebugActivity with that text
 * as the "error" extra through AlarmManager. It then kills its own process.
 */
package com.gallenia.party;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class SketchApplication extends Application
{
    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
	
	@Override
	public void onCreate()
	{
		uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
                public void uncaughtException(Thread thread,Throwable error)
                {
                    Intent intent = new Intent(getApplicationContext(), DebugActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("error", getStackTrace(error));
				
                    PendingIntent pendingIntent =  PendingIntent.getActivity(getApplicationContext(), 11111, intent, PendingIntent.FLAG_ONE_SHOT);
                    AlarmManager manager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
                    // ELAPSED_REALTIME counts from boot, so a trigger of 1000 ms is already past
                    // and the alarm fires at once, opening DebugActivity after this process is
                    // gone.
                    manager.set(AlarmManager.ELAPSED_REALTIME, 1000, pendingIntent);

                    Process.killProcess(Process.myPid());
                    System.exit(2);
				
                    uncaughtExceptionHandler.uncaughtException(thread, error);
                }
		});
		super.onCreate();
	}

    /**
     * Prints the throwable's trace, then each cause's trace in turn until getCause returns null; A
     * caused by B yields A's trace followed by B's.
     */
    private String getStackTrace(Throwable th) {
        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        Throwable cause = th;
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        final String stacktraceAsString = result.toString();
        printWriter.close();
        return stacktraceAsString;
    }
}
