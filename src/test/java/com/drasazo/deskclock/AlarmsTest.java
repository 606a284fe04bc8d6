/*
 * Checks the alarm logic: the text for a set of repeat days, the next ring time from a fixed
 * instant, and which alarm or snooze is handed to AlarmManager. The static helpers are shared with
 * AlarmRingTest. save writes an alarm through Alarms.saveAlarm, next reads the pending alarm from
 * the shadow AlarmManager, and idOf reads the alarm id back out of that alarm's PendingIntent.
 */
package com.drasazo.deskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void daysOfWeekText() {
        // An empty day set yields empty text unless the second argument asks for a word, which
        // then gives "Never".
        assertEquals("", new Alarm.DaysOfWeek(0).toString(app, false));
        assertEquals("Never", new Alarm.DaysOfWeek(0).toString(app, true));
        assertEquals("Every day", new Alarm.DaysOfWeek(0x7f).toString(app, false));
        assertEquals("Every Sunday", new Alarm.DaysOfWeek(0x40).toString(app, false));
        // 0x51 is 0x40 + 0x10 + 0x01, which gives bit 0 Monday, bit 4 Friday and bit 6 Sunday,
        // listed from Monday on.
        assertEquals("Mon, Fri, Sun", new Alarm.DaysOfWeek(0x51).toString(app, false));
    }

    @Test
    public void nextRing() {
        // Saturday 1 June 2024, 22:00.
        long now = new GregorianCalendar(2024, Calendar.JUNE, 1, 22, 0).getTimeInMillis();
        Alarm.DaysOfWeek none = new Alarm.DaysOfWeek(0);
        // A time later today rings today, while a time equal to now (22:00) is pushed to the next
        // day.
        assertEquals(at(1, 23, 0), Alarms.calculateAlarm(now, 23, 0, none).getTimeInMillis());
        assertEquals(at(2, 22, 0), Alarms.calculateAlarm(now, 22, 0, none).getTimeInMillis());
        // 0x20 is bit 5, Saturday, and 1 June 2024 is a Saturday, so 22:30 rings the same evening.
        assertEquals(at(1, 22, 30), Alarms.calculateAlarm(now, 22, 30, new Alarm.DaysOfWeek(0x20)).getTimeInMillis());
        // Monday only, across the week's end.
        assertEquals(at(3, 7, 30), Alarms.calculateAlarm(now, 7, 30, new Alarm.DaysOfWeek(1)).getTimeInMillis());
    }

    /**
     * Built in the default time zone, the same one used for now above, so the two values compare
     * directly.
     */
    private static long at(int day, int hour, int minute) {
        return new GregorianCalendar(2024, Calendar.JUNE, day, hour, minute).getTimeInMillis();
    }

    /** Saves an enabled or disabled alarm at now plus minutes, whole minutes; returns its ring time. */
    static long save(Context context, int minutes, boolean enabled, int days) {
        Calendar c = Calendar.getInstance();
        // Seconds and milliseconds are zeroed so that the returned time matches an alarm stored as
        // a whole hour and minute; adding minutes afterwards may roll into the next day.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MINUTE, minutes);
        Alarm alarm = new Alarm();
        alarm.hour = c.get(Calendar.HOUR_OF_DAY);
        alarm.minutes = c.get(Calendar.MINUTE);
        alarm.enabled = enabled;
        alarm.daysOfWeek = new Alarm.DaysOfWeek(days);
        Alarms.saveAlarm(context, alarm);
        return c.getTimeInMillis();
    }

    static ScheduledAlarm next(Context context) {
        // Returns null when nothing is scheduled, which the last assertion of
        // earliestEnabledAlarmOrSnoozeIsSet relies on.
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
    }

    static int idOf(ScheduledAlarm alarm) {
        // Yields -1 when the PendingIntent's intent carries no alarm id.
        return shadowOf(alarm.operation).getSavedIntent().getIntExtra(Alarms.ALARM_ID, -1);
    }

    @Test
    public void earliestEnabledAlarmOrSnoozeIsSet() {
        // Ids follow save order: 1 at +180 min, 2 at +60 min every day, 3 at +30 min disabled.
        // Alarm 3 is earliest but disabled, so alarm 2 is the one set.
        save(app, 180, true, 0);
        long second = save(app, 60, true, 0x7f);
        save(app, 30, false, 0);
        ScheduledAlarm set = next(app);
        assertEquals(second, set.getTriggerAtMs());
        assertEquals(2, idOf(set));

        // A snooze on alarm 1 ten minutes out comes before alarm 2's 60 minutes, so it replaces
        // alarm 2 as the one set.
        long snooze = System.currentTimeMillis() + 10 * 60 * 1000;
        Alarms.saveSnoozeAlert(app, 1, snooze);
        assertEquals(snooze, next(app).getTriggerAtMs());
        assertEquals(1, idOf(next(app)));

        // Once alarm 1 is disabled and alarm 2 is deleted, only the disabled alarm 3 is left, and
        // its snooze no longer counts, so nothing is scheduled.
        Alarms.enableAlarm(app, 1, false);
        Alarms.deleteAlarm(app, 2);
        assertNull(next(app));
    }
}
