package com.vellalin.timer;

import android.os.Bundle;
import android.view.WindowManager;

/**
 * The "time done" dialog over the lock screen; the timer's notification opens it too.
 */
public class TimerAlertFullScreen extends IphoneTimerDoneActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		super.onCreate(savedInstanceState);
	}
}
