package com.vellalin.timer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

/**
 * Started by AlarmManager a second before the timer ends: turns the screen on and keeps it on for
 * SCREEN_ON_TIME, then the wake lock lapses by itself.
 */
public class TimerLightScreenService extends Service {
	private static final long SCREEN_ON_TIME = 5 * 1000;// ms

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "timer:light")
				.acquire(SCREEN_ON_TIME);
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
