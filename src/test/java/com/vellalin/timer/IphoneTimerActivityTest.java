/*
 * Drives the countdown timer activity. It chooses an end tone in the ringtone picker; runs, pauses
 * and finishes a countdown; takes the no-sound path, which needs device admin; restarts the
 * countdown by broadcast; checks the time text format; and checks wheel snapping at zero. setUp
 * registers the media tones before building the activity so that the picker can list them. Results
 * of started activities are handed back by hand with receiveResult, and time passes only through
 * Host.idle.
 */
package com.vellalin.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drasazo.deskclock.Host;
import com.drasazo.deskclock.R;
import com.vellalin.ringtong.VellalinRingtoneActivity;
import com.vellalin.wheel.widget.WheelTimerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class IphoneTimerActivityTest {
	/**
	 * Replaced in the first test by a fresh instance built after the tone is chosen.
	 */
	private IphoneTimerActivity timer;

	@Before
	public void setUp() {
		Host.registerMediaStore();
		timer = Robolectric.buildActivity(IphoneTimerActivity.class).setup().get();
	}

	private String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private WheelTimerView wheel(int id) {
		return timer.findViewById(id);
	}

	/**
	 * Presses the positive button of the newest dialog, then runs the looper so that the button's
	 * effects take place.
	 */
	private static void clickOk() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle(100);
	}

	@Test
	public void toneRunCountsDownAndEndsWithSoundNoticeAndDialogWhoseOkStopsThem() {
		timer.findViewById(R.id.timer_select_alert_voice_layout).performClick();
		Intent pick = shadowOf(timer).getNextStartedActivity();
		// The picker is built from the captured intent, so whatever the timer put in it reaches
		// the picker.
		ActivityController<VellalinRingtoneActivity> picker = Robolectric.buildActivity(VellalinRingtoneActivity.class, pick);
		VellalinRingtoneActivity list = picker.setup().get();
		assertEquals("When Timer Ends", text(list, R.id.txt_title));
		ListView rows = list.findViewById(R.id.ringtone_list_view);
		// Row 3, None, starts out checked, which is the choice a fresh timer has.
		assertEquals("None", ((TextView) rows.getChildAt(3).findViewById(R.id.ring_title)).getText());
		assertTrue(((RadioButton) rows.getChildAt(3).findViewById(R.id.ring_box)).isChecked());
		shadowOf(rows).performItemClick(1);
		Host.idle(100);
		assertTrue(((RadioButton) rows.getChildAt(1).findViewById(R.id.ring_box)).isChecked());
		// Back sets the picker's result; the result is then passed to the timer as the framework
		// would pass it.
		list.findViewById(R.id.btn_back).performClick();
		picker.pause();
		shadowOf(timer).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());

		// A fresh activity still shows Chimes, so the choice outlives the instance that received
		// it.
		timer = Robolectric.buildActivity(IphoneTimerActivity.class).setup().get();
		assertEquals("Chimes", text(timer, R.id.alert_voice_text));
		// 1 minute 30 seconds makes a 90 s countdown.
		wheel(R.id.timeselector_minute).setCurrentItem(1);
		wheel(R.id.timeselector_second).setCurrentItem(30);
		timer.findViewById(R.id.timer_start_or_stop).performClick();
		assertEquals("01:30", text(timer, R.id.timer_text_view));
		Host.idle(30000);
		assertEquals("01:00", text(timer, R.id.timer_text_view));
		// After 30 of 90 s the circle stands at 30/90 = 33.3 percent, shown as 33.
		assertEquals(33, timer.mCircleView.mValue);
		timer.findViewById(R.id.timer_pause_or_continue).performClick();
		// While paused for 5 s the text stays at 01:00.
		Host.idle(5000);
		assertEquals("01:00", text(timer, R.id.timer_text_view));
		timer.findViewById(R.id.timer_pause_or_continue).performClick();
		// 61 s covers the 60 s left with a second to spare.
		Host.idle(61000);

		assertEquals(100, timer.mCircleView.mValue);
		Intent sound = shadowOf(timer).getNextStartedService();
		assertEquals(IphoneTimerActivity.TIMER_ALERT_ACTION, sound.getAction());
		assertNotNull(sound.getParcelableExtra(IphoneTimerActivity.MEDIA_URI));
		NotificationManager nm = (NotificationManager) timer.getSystemService(Context.NOTIFICATION_SERVICE);
		// The end posts a full-screen notification, starts the alert sound service and opens
		// TimerAlert.
		assertNotNull(shadowOf(nm).getNotification(IphoneTimerActivity.TIME_ALERT_FULL_SCREEN));
		Intent done = shadowOf(timer).getNextStartedActivity();
		assertEquals(TimerAlert.class.getName(), done.getComponent().getClassName());
		Robolectric.buildActivity(TimerAlert.class, done).setup();
		assertEquals("Timer Done", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// OK on the Timer Done dialog stops the sound service and removes the notification.
		clickOk();
		assertEquals(IphoneTimerActivity.TIMER_ALERT_ACTION, shadowOf(timer).getNextStoppedService().getAction());
		assertNull(shadowOf(nm).getNotification(IphoneTimerActivity.TIME_ALERT_FULL_SCREEN));
	}

	@Test
	public void noSoundAsksForAdminThenEndPausesMusicAndLocks() {
		// With no tone chosen, start shows a dialog. Its OK asks for device admin, and the visible
		// selector shows that no countdown began.
		timer.findViewById(R.id.timer_start_or_stop).performClick();
		clickOk();
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(timer).getNextStartedActivity().getAction());
		assertEquals(View.VISIBLE, timer.findViewById(R.id.time_selector_layout).getVisibility());

		// Once LockReceiver is an active admin, start runs the countdown.
		shadowOf((DevicePolicyManager) timer.getSystemService(Context.DEVICE_POLICY_SERVICE))
				.setActiveAdmin(new ComponentName(timer, LockReceiver.class));
		timer.findViewById(R.id.timer_start_or_stop).performClick();
		assertEquals(View.GONE, timer.findViewById(R.id.time_selector_layout).getVisibility());
		// By 1100 ms the countdown has ended. Transient audio focus pauses other playback, the
		// keyguard is locked, and the selector is shown again.
		Host.idle(1100);
		AudioManager audio = (AudioManager) timer.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, shadowOf(audio).getLastAudioFocusRequest().durationHint);
		assertTrue(((KeyguardManager) timer.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
		assertEquals(View.VISIBLE, timer.findViewById(R.id.time_selector_layout).getVisibility());
	}

	@Test
	public void repeatBroadcastRunsTheChosenTimeAgainAsTheOnlyCountdown() {
		shadowOf((DevicePolicyManager) timer.getSystemService(Context.DEVICE_POLICY_SERVICE))
				.setActiveAdmin(new ComponentName(timer, LockReceiver.class));
		wheel(R.id.timeselector_second).setCurrentItem(10);
		timer.findViewById(R.id.timer_start_or_stop).performClick();
		Host.idle(4000);
		// The repeat broadcast 4 s into a 10 s run restarts the count at 00:10.
		timer.sendBroadcast(new Intent("com.drasazo.vellalin.timer_repeat_start"));
		Host.idle(100);
		assertEquals("00:10", text(timer, R.id.timer_text_view));
		// 12 s after the first start the screen is still counting, so the first run no longer ends
		// it; 3 s later, 11 s after the restart, it has ended.
		Host.idle(8000);
		assertEquals(View.GONE, timer.findViewById(R.id.time_selector_layout).getVisibility());
		Host.idle(3000);
		assertEquals(View.VISIBLE, timer.findViewById(R.id.time_selector_layout).getVisibility());

		// After the end, the same broadcast starts the chosen 10 s again.
		timer.sendBroadcast(new Intent("com.drasazo.vellalin.timer_repeat_start"));
		Host.idle(100);
		assertEquals(View.GONE, timer.findViewById(R.id.time_selector_layout).getVisibility());
		assertEquals("00:10", text(timer, R.id.timer_text_view));
	}

	@Test
	public void timeTextShowsHourOnlyAboveZero() {
		// With hours above 0 the text is H:MM:SS with an unpadded hour; with 0 hours it is MM:SS.
		timer.setTimerTvText(1, 2, 3);
		assertEquals("1:02:03", text(timer, R.id.timer_text_view));
		timer.setTimerTvText(0, 0, 5);
		assertEquals("00:05", text(timer, R.id.timer_text_view));
	}

	/** Drags the second wheel by the given number of items and lets it settle. */
	private void drag(int items) {
		WheelTimerView w = wheel(R.id.timeselector_second);
		// One item is a fifth of the wheel height, for example 50 px on a 250 px wheel; positive
		// items drag down from the vertical centre.
		int dy = items * w.getHeight() / 5, y = w.getHeight() / 2;
		long t = SystemClock.uptimeMillis();
		// The move and release are spread over a second, so the gesture is slow.
		w.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		w.onTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
		w.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, y + dy, 0));
		Host.idle(1500);
	}

	@Test
	public void zeroOnTheWheelsSnapsAwayByTheWayItCame() {
		// The second wheel never rests on 0: each result is the neighbour of 0 on the side the
		// drag moved toward, 59 downward and 1 upward.
		drag(1);
		assertEquals(59, wheel(R.id.timeselector_second).getCurrentItem());
		drag(-1);
		assertEquals(1, wheel(R.id.timeselector_second).getCurrentItem());
	}
}
