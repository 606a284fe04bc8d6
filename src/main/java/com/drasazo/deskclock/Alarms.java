package com.drasazo.deskclock;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
// SKELETON placeholder: replaced by the Alarm tab work.
public class Alarms {
    public static Cursor getAlarmsCursor(ContentResolver r) { return new android.database.MatrixCursor(new String[]{"_id"}); }
    public static void enableAlarm(Context c, int id, boolean e) { }
    public static void deleteAlarm(Context c, int id) { }
    public static void saveSnoozeAlert(Context c, int id, long time) { }
}
