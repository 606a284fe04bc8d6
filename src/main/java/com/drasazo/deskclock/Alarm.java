/*
 * Holds one alarm in memory, either filled from a cursor row of the alarms table or made fresh for
 * the editor, and carries its repeat days as a seven-bit mask in DaysOfWeek. The cursor
 * constructor reads columns by position, so it depends on the query using QUERY_COLUMNS in that
 * order. DaysOfWeek turns the mask into display text and counts days forward to the next repeat
 * day, which Alarms.calculateAlarm adds to a candidate time.
 */
package com.drasazo.deskclock;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * One alarm, read from a row of the alarms table. time is a stored snooze (0 for none).
 */
public final class Alarm {
    /**
     * Order matters: the cursor constructor reads column 0 as _id through column 7 as alert.
     */
    static final String[] QUERY_COLUMNS = {"_id", "hour", "minutes", "daysofweek", "alarmtime",
            "enabled", "label", "alert"};

    public int id;
    public boolean enabled;
    public int hour;
    public int minutes;
    public DaysOfWeek daysOfWeek;
    public long time;
    public String label;
    public Uri alert;

    public Alarm(Cursor c) {
        id = c.getInt(0);
        hour = c.getInt(1);
        minutes = c.getInt(2);
        daysOfWeek = new DaysOfWeek(c.getInt(3));
        time = c.getLong(4);
        enabled = c.getInt(5) == 1;
        label = c.getString(6);
        String alertString = c.getString(7);
        // A null alert column stays a null Uri, and AlertService plays nothing for a null Uri.
        alert = alertString == null ? null : Uri.parse(alertString);
    }

    /**
     * A new alarm: on, at the current time, no repeat day, no label.
     */
    Alarm() {
        Calendar c = Calendar.getInstance();
        // -1 marks an alarm not yet in the table, so Alarms.saveAlarm inserts it instead of
        // updating.
        id = -1;
        enabled = true;
        hour = c.get(Calendar.HOUR_OF_DAY);
        minutes = c.get(Calendar.MINUTE);
        daysOfWeek = new DaysOfWeek(0);
        label = "";
    }

    /**
     * The repeat days as bits, Monday = bit 0 ... Sunday = bit 6.
     */
    public static final class DaysOfWeek {
        /**
         * Maps a bit index to its Calendar weekday constant, which also indexes the
         * getShortWeekdays array.
         */
        private static final int[] DAY_MAP = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
                Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

        private static final int[] EVERY = {R.string.every_monday, R.string.every_tuesday,
                R.string.every_wednesday, R.string.every_thursday, R.string.every_friday,
                R.string.every_saturday, R.string.every_sunday};

        private int mDays;

        public DaysOfWeek(int days) {
            mDays = days;
        }

        public String toString(Context context, boolean showNever) {
            if (mDays == 0) {
                return showNever ? context.getString(R.string.never) : "";
            }
            if (mDays == 0x7f) {
                return context.getString(R.string.every_day);
            }
            if (Integer.bitCount(mDays) == 1) {
                // With one bit set, its position picks the phrase: 0x04 has two trailing zeros,
                // giving every_wednesday.
                return context.getString(EVERY[Integer.numberOfTrailingZeros(mDays)]);
            }
            String[] names = new DateFormatSymbols().getShortWeekdays();
            StringBuilder ret = new StringBuilder();
            for (int i = 0; i < 7; i++) {
                if (isSet(i)) {
                    if (ret.length() > 0) {
                        ret.append(context.getString(R.string.day_concat));
                    }
                    ret.append(names[DAY_MAP[i]]);
                }
            }
            return ret.toString();
        }

        boolean isSet(int day) {
            return (mDays & (1 << day)) != 0;
        }

        void set(int day, boolean set) {
            if (set) {
                mDays |= 1 << day;
            } else {
                mDays &= ~(1 << day);
            }
        }

        int getCoded() {
            return mDays;
        }

        boolean isRepeatSet() {
            return mDays != 0;
        }

        /**
         * Days from c's day to the next repeat day (0 when c's day is one), 0 without repeat days.
         */
        int getNextAlarm(Calendar c) {
            // Shifts Calendar's Sunday=1..Saturday=7 to this class's Monday=0: Monday (2) gives 0,
            // Sunday (1) gives 6.
            int today = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            int dayCount = 0;
            // The mDays check stops an empty mask at 0; otherwise a set bit is found within seven
            // steps. Example: Friday (4) with only Monday set tries 4, 5, 6, then 0 and returns 3.
            while (mDays != 0 && !isSet((today + dayCount) % 7)) {
                dayCount++;
            }
            return dayCount;
        }
    }
}
