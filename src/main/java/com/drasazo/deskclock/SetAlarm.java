/*
 * Shows a long toast saying how far ahead an alarm will ring, built from the same next-ring time
 * the scheduler uses, and registers it with ToastMaster so it replaces any toast still showing.
 */
package com.drasazo.deskclock;

import android.content.Context;
import android.widget.Toast;

/**
 * Stands for the alarm editor, IphoneSetAlarm; holds the toast that tells when an alarm rings.
 */
public class SetAlarm {
    /**
     * For example 1 day, 2 hours and 5 minutes ahead picks R.array.alarm_set item 1|2|4 = 7.
     */
    static void popAlarmSetToast(Context context, int hour, int minutes, Alarm.DaysOfWeek daysOfWeek) {
        long now = System.currentTimeMillis();
        long delta = Alarms.calculateAlarm(now, hour, minutes, daysOfWeek).getTimeInMillis() - now;
        // Whole minutes only; leftover seconds are dropped, so 2 h 5 min 59 s reads as 2 hours 5
        // minutes.
        long mins = delta / (1000 * 60) % 60;
        long hours = delta / (1000 * 60 * 60);
        long days = hours / 24;
        hours = hours % 24;
        // Exactly 1 takes the singular string; any other count, 0 included, fills the plural one.
        String daySeq = days == 1 ? context.getString(R.string.day) : context.getString(R.string.days, Long.toString(days));
        String hourSeq = hours == 1 ? context.getString(R.string.hour) : context.getString(R.string.hours, Long.toString(hours));
        String minSeq = mins == 1 ? context.getString(R.string.minute) : context.getString(R.string.minutes, Long.toString(mins));
        int index = (days > 0 ? 1 : 0) | (hours > 0 ? 2 : 0) | (mins > 0 ? 4 : 0);
        String text = String.format(context.getResources().getStringArray(R.array.alarm_set)[index], daySeq, hourSeq, minSeq);
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        ToastMaster.setToast(toast);
        toast.show();
    }
}
