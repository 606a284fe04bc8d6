package com.vellalin.timer;

/**
 * The "time done" dialog the end of the timer shows while the screen is unlocked.
 */
public class TimerAlert extends IphoneTimerDoneActivity {
}
