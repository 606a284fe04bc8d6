package com.drasazo.deskclock;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
// SKELETON placeholder: replaced by the Alarm tab work.
public final class Alarm {
    public int id; public boolean enabled; public int hour; public int minutes;
    public DaysOfWeek daysOfWeek = new DaysOfWeek(0); public String label; public Uri alert;
    public Alarm(Cursor c) { }
    public static final class DaysOfWeek {
        public DaysOfWeek(int days) { }
        public String toString(Context context, boolean showNever) { return ""; }
    }
}
