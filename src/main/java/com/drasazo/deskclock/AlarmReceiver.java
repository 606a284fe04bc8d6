package com.drasazo.deskclock;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vellalin.timer.IphoneTimerActivity;

/**
 * Rings the alarm that AlarmManager fires: starts the alert service and posts the notification
 * with Snooze and Dismiss. Also takes "cancel_snooze" from the snoozed notification.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cancel_snooze".equals(intent.getAction())) {
            Alarms.saveSnoozeAlert(context, intent.getIntExtra("alarm_id", -1), 0);
            return;
        }
        int id = intent.getIntExtra(Alarms.ALARM_ID, -1);
        Alarm alarm = Alarms.getAlarm(context.getContentResolver(), id);
        Intent alert = new Intent("com.android.deskclock.ALARM_ALERT");
        alert.setPackage("com.drasazo.deskclock");
        alert.putExtra(IphoneTimerActivity.MEDIA_URI, alarm.alert);
        context.startService(alert);

        Notification n = new Notification.Builder(context).setSmallIcon(R.drawable.stat_notify_alarm)
                .setContentTitle(alarm.label.length() > 0 ? alarm.label : context.getString(R.string.alarm_notify_text))
                .setOngoing(true)
                .addAction(0, context.getString(R.string.snooze),
                        closeIntent(context, "com.android.deskclock.ALARM_SNOOZE", id))
                .addAction(0, context.getString(R.string.alarm_alert_dismiss_text),
                        closeIntent(context, AlarmCloseReceiver.CANCEL_NOTIFICATION, id))
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, n);

        // A one-time alarm is off once it rang; either way its snooze is over. This sets the next ring.
        Alarms.enableAlarm(context, id, alarm.daysOfWeek.isRepeatSet());
    }

    private static PendingIntent closeIntent(Context context, String action, int id) {
        Intent intent = new Intent(action, null, context, AlarmCloseReceiver.class);
        intent.putExtra(Alarms.ALARM_ID, id);
        return PendingIntent.getBroadcast(context, id, intent, 0);
    }
}
