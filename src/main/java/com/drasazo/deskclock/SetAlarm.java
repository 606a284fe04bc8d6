package com.drasazo.deskclock;
import android.content.Context;
// SKELETON placeholder: replaced by the Alarm tab work.
public class SetAlarm {
    static void popAlarmSetToast(Context c, int hour, int minutes, Alarm.DaysOfWeek d) { }
}
