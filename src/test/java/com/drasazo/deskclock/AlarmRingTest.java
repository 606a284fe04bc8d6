/*
 * Drives one alarm through ringing, snoozing, cancelling the snooze and dismissing it under
 * Robolectric. At each step it checks the alert service that was started or stopped, the looping
 * player, notification 1 and the next alarm held by AlarmManager. Alarms are written with
 * AlarmsTest.save, and AlarmReceiver is called directly with an alarm id. AlertService is built
 * from the intent it was started with, and the notification's PendingIntents are fed back into
 * their receivers through fire. Host.registerMediaStore must run first so that the chosen tone has
 * media info for MediaPlayer.
 */
package com.drasazo.deskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.MediaPlayer;

import com.android.providers.media.MediaProvider;
import com.vellalin.timer.IphoneTimerActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AlarmRingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Hands the PendingIntent's saved Intent straight to the given receiver in place of the
     * system's broadcast, so the caller must pass the receiver that the PendingIntent targets.
     */
    private void fire(PendingIntent pi, android.content.BroadcastReceiver receiver) {
        receiver.onReceive(app, shadowOf(pi).getSavedIntent());
    }

    @Test
    public void ringSnoozeAndDismiss() {
        Host.registerMediaStore();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // Two alarms at this minute, so each next ring is a later one: one-time with a tone, daily.
        AlarmsTest.save(app, 0, true, 0);
        Alarm alarm = Alarms.getAlarm(app.getContentResolver(), 1);
        // Tone 2 is one of the three tone ids that registerMediaStore gives media info, so the
        // player can open it.
        alarm.alert = MediaProvider.TONES.buildUpon().appendPath("2").build();
        Alarms.saveAlarm(app, alarm);
        Calendar day = Calendar.getInstance();
        // save returns the ring time at the current whole minute, which is not after now. Like
        // 22:00 at 22:00 in nextRing, that time moves to the next day, so the daily alarm next
        // rings tomorrow at this minute.
        day.setTimeInMillis(AlarmsTest.save(app, 0, true, 0x7f));
        day.add(Calendar.DAY_OF_YEAR, 1);
        long tomorrow = day.getTimeInMillis();

        // Rings alarm 1 the way a fired alarm would arrive, by calling the receiver with only the
        // alarm id extra.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra(Alarms.ALARM_ID, 1));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals("com.android.deskclock.ALARM_ALERT", service.getAction());
        assertEquals(alarm.alert, service.getParcelableExtra(IphoneTimerActivity.MEDIA_URI));
        // One start command is enough to start the looping player.
        AlertService sound = Robolectric.buildService(AlertService.class, service).create().startCommand(0, 1).get();
        // The player sits in a private field, so it is read by reflection.
        MediaPlayer player = ReflectionHelpers.getField(sound, "mMediaPlayer");
        assertTrue(player.isPlaying() && player.isLooping());
        Notification ringing = notifications.getNotification(1);
        assertEquals("Alarm", ringing.extras.getString(Notification.EXTRA_TITLE));
        // The one-time alarm has no repeat days, so ringing it disables it, which leaves the daily
        // alarm's tomorrow time as the next one.
        assertFalse(Alarms.getAlarm(app.getContentResolver(), 1).enabled);
        assertEquals(tomorrow, AlarmsTest.next(app).getTriggerAtMs());

        // Taking the time before the snooze keeps the difference at 600000 ms (10 minutes) or
        // more; the 10 seconds up to 610000 absorb the test's own run time.
        long before = System.currentTimeMillis();
        // Action 0 of the ringing notification is the snooze: it stops the alert service, retitles
        // notification 1 and schedules alarm 1.
        fire(ringing.actions[0].actionIntent, new AlarmCloseReceiver());
        assertEquals("com.android.deskclock.ALARM_ALERT", shadowOf(app).getNextStoppedService().getAction());
        assertEquals("Snoozed alarm", notifications.getNotification(1).extras.getString(Notification.EXTRA_TITLE));
        long snooze = AlarmsTest.next(app).getTriggerAtMs() - before;
        assertTrue(snooze >= 600000 && snooze < 610000);
        assertEquals(1, AlarmsTest.idOf(AlarmsTest.next(app)));

        // A tap on the snoozed notification cancels the snooze.
        fire(notifications.getNotification(1).contentIntent, new AlarmReceiver());
        // Cancelling the snooze leaves the daily alarm as the next one again.
        assertEquals(tomorrow, AlarmsTest.next(app).getTriggerAtMs());

        // The captured ringing notification still holds action 1, which dismisses the alarm, even
        // though notification 1 has since been replaced.
        fire(ringing.actions[1].actionIntent, new AlarmCloseReceiver());
        assertNull(notifications.getNotification(1));
        assertEquals("com.android.deskclock.ALARM_ALERT", shadowOf(app).getNextStoppedService().getAction());
        // The shadow only records the stop request, so onDestroy is called by hand to check that
        // the player ends in END, the state that release leaves it in.
        sound.onDestroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
