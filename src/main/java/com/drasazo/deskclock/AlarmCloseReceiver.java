/*
 * Handles the snooze and cancel broadcasts for a ringing alarm. Snooze runs only when an alarm id
 * came with the intent: it saves the snooze time, replaces the notification with one whose tap
 * sends cancel_snooze to AlarmReceiver, and stops the alert service. Cancel removes that alarm's
 * notification and stops the same service.
 */
package com.drasazo.deskclock;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;

import java.util.Calendar;

public class AlarmCloseReceiver extends BroadcastReceiver {

    /**
     * 取消闹钟通知的广播
     */
    public static final String CANCEL_NOTIFICATION = "com.android.deskclock.ALARM_CANCEL_NOTIFICATION";

    /**
     * Default snooze duration in minutes, used when 'snooze_duration' is not set.
     */
    private static final String DEFAULT_SNOOZE = "10";

    /**
     * Set again from each incoming broadcast; snooze reads it as both the notification id and the
     * request code.
     */
    private int alarmId;

    private Alarm mAlarm;

    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;

        // Sentinel that marks a broadcast sent without an alarm id.
        int missingId = -99;
        alarmId = intent.getIntExtra(Alarms.ALARM_ID, missingId);
        String action = intent.getAction();
        if (action.equals("com.android.deskclock.ALARM_SNOOZE") && (alarmId != missingId)) {
            snooze();
        } else if (action.equals(AlarmCloseReceiver.CANCEL_NOTIFICATION)) {
            System.out.println("cancel alarm:" + alarmId);
            NotificationManager manager = (NotificationManager) mContext
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification id is the alarm id, the same id the snooze notification uses.
            manager.cancel(alarmId);
            Intent alarmIntent = new Intent("com.android.deskclock.ALARM_ALERT");
            // The package is set so stopService resolves only to this app's alert service.
            alarmIntent.setPackage("com.drasazo.deskclock");
            mContext.stopService(alarmIntent);
        }
    }

    /**
     * Snooze the alarm
     */
    private void snooze() {
        final Calendar c = Calendar.getInstance();
        String snooze = PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                "snooze_duration", DEFAULT_SNOOZE);
        // The duration is stored as a string; the default "10" gives 10 × 60 × 1000 = 600000 ms.
        int snoozeMinutes = Integer.parseInt(snooze);

        final long snoozeTime = System.currentTimeMillis() + (1000 * 60 * snoozeMinutes);
        // Save the time that the snooze will ring.
        Alarms.saveSnoozeAlert(mContext, alarmId, snoozeTime);
        // The calendar is set to the snooze time so the notification text can show when the alarm
        // will ring again.
        c.setTimeInMillis(snoozeTime);
        Intent i = new Intent(mContext, AlarmReceiver.class);
        i.setAction("cancel_snooze");
        // Using the alarm id as the PendingIntent request code keeps each alarm's cancel intent
        // separate.
        i.putExtra("alarm_id", alarmId);
        // The snoozed notification replaces the ringing one; a tap on it cancels the snooze.
        ((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(alarmId,
                new Notification.Builder(mContext).setSmallIcon(R.drawable.stat_notify_alarm)
                        .setContentTitle(mContext.getString(R.string.alarm_notify_snooze_label))
                        .setContentText(mContext.getString(R.string.alarm_notify_snooze_text,
                                DateFormat.getTimeFormat(mContext).format(c.getTime())))
                        .setContentIntent(PendingIntent.getBroadcast(mContext, alarmId, i, 0))
                        .setAutoCancel(true).build());

        // Stop the sound and the full screen.
        Intent alarmIntent = new Intent("com.android.deskclock.ALARM_ALERT");
        alarmIntent.setPackage("com.drasazo.deskclock");
        mContext.stopService(alarmIntent);
    }
}
