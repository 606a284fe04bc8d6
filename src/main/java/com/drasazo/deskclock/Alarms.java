package com.drasazo.deskclock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.util.Calendar;

/**
 * Reads and writes the alarms of AlarmProvider. Every write sets the next ring with AlarmManager.
 */
public class Alarms {
    static final Uri CONTENT_URI = Uri.parse("content://com.drasazo.deskclock/alarm");

    static final String ALARM_ID = "intent.extra.alarm_id";

    public static Cursor getAlarmsCursor(ContentResolver r) {
        return r.query(CONTENT_URI, Alarm.QUERY_COLUMNS, null, null, "hour, minutes");
    }

    static Alarm getAlarm(ContentResolver r, int id) {
        Cursor c = r.query(ContentUris.withAppendedId(CONTENT_URI, id), Alarm.QUERY_COLUMNS, null, null, null);
        Alarm alarm = c.moveToFirst() ? new Alarm(c) : null;
        c.close();
        return alarm;
    }

    /**
     * Adds the alarm when its id is -1, else rewrites it; either clears its snooze.
     */
    static void saveAlarm(Context context, Alarm alarm) {
        ContentValues v = new ContentValues();
        v.put("hour", alarm.hour);
        v.put("minutes", alarm.minutes);
        v.put("daysofweek", alarm.daysOfWeek.getCoded());
        v.put("alarmtime", 0);
        v.put("enabled", alarm.enabled);
        v.put("label", alarm.label);
        v.put("alert", alarm.alert == null ? null : alarm.alert.toString());
        if (alarm.id == -1) {
            context.getContentResolver().insert(CONTENT_URI, v);
            setNextAlert(context);
        } else {
            update(context, alarm.id, v);
        }
    }

    /**
     * Switching an alarm either way also clears its snooze.
     */
    public static void enableAlarm(Context context, int id, boolean enabled) {
        ContentValues v = new ContentValues(2);
        v.put("enabled", enabled);
        v.put("alarmtime", 0);
        update(context, id, v);
    }

    public static void deleteAlarm(Context context, int id) {
        context.getContentResolver().delete(ContentUris.withAppendedId(CONTENT_URI, id), null, null);
        setNextAlert(context);
    }

    /**
     * Stores when the alarm rings again after a snooze; 0 clears it.
     */
    public static void saveSnoozeAlert(Context context, int id, long time) {
        ContentValues v = new ContentValues(1);
        v.put("alarmtime", time);
        update(context, id, v);
    }

    private static void update(Context context, int id, ContentValues v) {
        context.getContentResolver().update(ContentUris.withAppendedId(CONTENT_URI, id), v, null, null);
        setNextAlert(context);
    }

    /**
     * Sets the earliest ring of all alarms (an enabled alarm's next time, or a snooze still to
     * come) as a broadcast to AlarmReceiver, or cancels it when there is none.
     */
    static void setNextAlert(Context context) {
        long now = System.currentTimeMillis();
        long next = Long.MAX_VALUE;
        int id = -1;
        Cursor c = getAlarmsCursor(context.getContentResolver());
        while (c.moveToNext()) {
            Alarm alarm = new Alarm(c);
            long t = alarm.time > now ? alarm.time : Long.MAX_VALUE;
            if (alarm.enabled) {
                t = Math.min(t, calculateAlarm(now, alarm.hour, alarm.minutes, alarm.daysOfWeek).getTimeInMillis());
            }
            if (t < next) {
                next = t;
                id = alarm.id;
            }
        }
        c.close();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra(ALARM_ID, id);
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (id == -1) {
            am.cancel(sender);
        } else {
            am.setAlarmClock(new AlarmManager.AlarmClockInfo(next, null), sender);
        }
    }

    /**
     * The first time after now at hour:minute on one of the repeat days (any day without them).
     */
    static Calendar calculateAlarm(long now, int hour, int minute, Alarm.DaysOfWeek daysOfWeek) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        int nowHour = c.get(Calendar.HOUR_OF_DAY);
        if (hour < nowHour || hour == nowHour && minute <= c.get(Calendar.MINUTE)) {
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_YEAR, daysOfWeek.getNextAlarm(c));
        return c;
    }
}
