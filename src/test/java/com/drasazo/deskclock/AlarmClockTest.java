/*
 * Robolectric tests that drive the alarm screens by clicks, key and touch events, then check what
 * was saved and shown: the first walks one alarm list from the write-settings prompt through
 * adding, sound picking, switching, deleting and re-editing, the second tests the sound list
 * alone, the third the landscape pages. The helpers row and started read the clock field, so a
 * test sets it before using them; edit returns the editor unsaved for the caller to save or
 * inspect.
 */
package com.drasazo.deskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.vellalin.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmClockTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private AlarmClock clock;

    /**
     * Builds the row view anew from the adapter, so each call shows the data at that moment; the
     * test calls it again after every change rather than reusing a view.
     */
    private View row(int position) {
        ListView list = clock.findViewById(R.id.alarms_list);
        Host.idle(100);
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next activity the clock started off the shadow's queue, so each started intent is
     * read once.
     */
    private Intent started() {
        Host.idle(100);
        return shadowOf(clock).getNextStartedActivity();
    }

    /** Opens the editor, sets the time on its wheels and the label, ticks repeat days, saves. */
    private IphoneSetAlarm edit(Intent intent, int hourItem, int minute, int amPm, String label, int... days) {
        // hourItem is a wheel index, not an hour: item 8 with amPm 1 saves 21:15, item 6 with amPm
        // 0 saves 7:05.
        IphoneSetAlarm editor = Robolectric.buildActivity(IphoneSetAlarm.class, intent).setup().get();
        ((WheelView) editor.findViewById(R.id.timeselector_hour)).setCurrentItem(hourItem);
        ((WheelView) editor.findViewById(R.id.timeselector_minute)).setCurrentItem(minute);
        ((WheelView) editor.findViewById(R.id.am_pm_selector)).setCurrentItem(amPm);
        ((TextView) editor.findViewById(R.id.label_edit_text)).setText(label);
        // Each day reopens the repeat dialog and taps one row; days 0 and 4 show as Mon, Fri, so
        // row 0 is Monday.
        for (int day : days) {
            editor.findViewById(R.id.setRepeat).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, day, day);
        }
        return editor;
    }

    @Test
    public void listAddSwitchEditDeleteAndSound() {
        Host.registerMediaStore();
        ActivityController<AlarmClock> controller = Robolectric.buildActivity(AlarmClock.class).setup();
        clock = controller.get();
        assertEquals(View.VISIBLE, clock.findViewById(R.id.no_alarm).getVisibility());

        // With write-settings access denied, the add button's dialog leads to the system screen
        // that grants it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        clock.findViewById(R.id.btn_add_parent).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent settings = started();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // In this task, the settings screen answers only when the user comes back from it.
        assertEquals(0, settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // Access is granted before the result arrives, and the result is RESULT_CANCELED, yet the
        // test expects the editor to be started next.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(clock).receiveResult(settings, Activity.RESULT_CANCELED, null);

        // Back with access, the editor opens: 9:15 PM, then 7:05 AM on Monday and Friday with the second tone.
        edit(started(), 8, 15, 1, "Late").findViewById(R.id.btn_save).performClick();
        Calendar set = Calendar.getInstance();
        set.setTimeInMillis(AlarmsTest.next(app).getTriggerAtMs());
        // 21 * 60 + 15 = 1275, the minute of the day of 9:15 PM, read from the next trigger time.
        assertEquals(21 * 60 + 15, set.get(Calendar.HOUR_OF_DAY) * 60 + set.get(Calendar.MINUTE));
        clock.findViewById(R.id.btn_add_parent).performClick();
        IphoneSetAlarm editor = edit(started(), 6, 5, 0, "Gym", 0, 4);
        editor.findViewById(R.id.alert).performClick();
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        IphoneAlarmRingtone sounds = Robolectric.buildActivity(IphoneAlarmRingtone.class, pick.intent).setup().visible().get();
        ListView tones = sounds.findViewById(R.id.ringtone_list_view);
        Host.idle(100);
        // Four rows, the last of them None; row 1 is the one picked below.
        assertEquals(4, tones.getChildCount());
        assertEquals("None", text(tones.getChildAt(3), R.id.ring_title));
        tones.getChildAt(1).performClick();
        Host.idle(100);
        assertTrue(((RadioButton) tones.getChildAt(1).findViewById(R.id.ring_box)).isChecked());
        sounds.findViewById(R.id.btn_back).performClick();
        // The picker was built apart from the editor, so its result code and intent are handed
        // back by hand.
        shadowOf(editor).receiveResult(pick.intent, shadowOf(sounds).getResultCode(), shadowOf(sounds).getResultIntent());
        assertEquals("Chimes", text(editor.getWindow().getDecorView(), R.id.alert_text_view));
        editor.findViewById(R.id.btn_save).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("This alarm is set for"));
        // Row 1 picked the tone with id 2; in the next test row 2 gives id 3.
        assertEquals(MediaProvider.TONES.buildUpon().appendPath("2").build(), Alarms.getAlarm(app.getContentResolver(), 2).alert);

        // After pause and resume the rows show both alarms, the 7:05 one first though it was added
        // second.
        controller.pause().resume();
        assertEquals(View.GONE, clock.findViewById(R.id.no_alarm).getVisibility());
        View first = row(0);
        assertEquals("7:05 AM Gym Mon, Fri", text(first, R.id.timeDisplay) + " " + text(first, R.id.am_pm) + " "
                + text(first, R.id.label) + " " + text(first, R.id.daysOfWeek));
        assertEquals("9:15 PM Late", text(row(1), R.id.timeDisplay) + " " + text(row(1), R.id.am_pm) + " " + text(row(1), R.id.label));

        first.findViewById(R.id.clock_onoff).performClick();
        // Switching off greys the time with the ampm_off colour.
        assertEquals(clock.getColor(R.color.ampm_off), ((TextView) row(0).findViewById(R.id.timeDisplay)).getCurrentTextColor());
        // Toasts are reset so the count shows that switching on again shows exactly one.
        ShadowToast.reset();
        row(0).findViewById(R.id.clock_onoff).performClick();
        assertEquals(1, ShadowToast.shownToastCount());

        clock.findViewById(R.id.btn_iphone_edit).performClick();
        View late = row(1);
        // Deleting takes two taps, the row's delete control then its delete button.
        late.findViewById(R.id.alarm_time_del_parent).performClick();
        late.findViewById(R.id.alarm_clock_delete_button).performClick();
        assertEquals(1, ((ListView) clock.findViewById(R.id.alarms_list)).getAdapter().getCount());

        // Still in Edit mode: one tap on the row opens its editor, whose wheels turn by finger
        // although its page scrolls; an empty label is saved as the default one.
        ListView list = clock.findViewById(R.id.alarms_list);
        View gym = list.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the row's centre make a tap, dispatched to the list.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, gym.getWidth() / 2, gym.getHeight() / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, gym.getWidth() / 2, gym.getHeight() / 2, 0));
        Intent open = started();
        assertEquals(2, open.getIntExtra("alarm_id", -1));
        // No days are passed, and the Mon, Fri asserted at the end shows the editor kept them.
        editor = edit(open, 6, 5, 0, "");
        Host.idle(100);
        View hour = editor.findViewById(R.id.timeselector_hour);
        int[] at = new int[2];
        hour.getLocationInWindow(at);
        View window = editor.getWindow().getDecorView();
        // The wheel's centre in window coordinates, as the events go to the window's decor view.
        int x = at[0] + hour.getWidth() / 2, y = at[1] + hour.getHeight() / 2;
        t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four 20 px moves, 500 ms apart, drag upward 80 px in all at 40 px a second.
        for (int step = 1; step <= 4; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 500 * step, MotionEvent.ACTION_MOVE, x, y - 20 * step, 0));
        }
        // The drag ends two items on, hour item 6 to 8, which saves as 9:05.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 2500, MotionEvent.ACTION_UP, x, y - 80, 0));
        Host.idle(1000);
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals("9:05 Alarm, Mon, Fri", text(row(0), R.id.timeDisplay) + " " + text(row(0), R.id.label)
                + text(row(0), R.id.comma) + text(row(0), R.id.daysOfWeek));
    }

    @Test
    public void soundListOfAToneItLacksKeepsAPickMadeWithTheBackKey() {
        Host.registerMediaStore();
        // As the editor opens it for an alarm that rings the phone's default alarm sound.
        IphoneAlarmRingtone sounds = Robolectric.buildActivity(IphoneAlarmRingtone.class, new Intent(app, IphoneAlarmRingtone.class)
                .putExtra("alert", Settings.System.DEFAULT_ALARM_ALERT_URI)).setup().visible().get();
        ListView tones = sounds.findViewById(R.id.ringtone_list_view);
        Host.idle(100);
        // The default alarm sound is none of the listed tones, so no radio button starts checked.
        for (int i = 0; i < tones.getChildCount(); i++) {
            assertFalse(((RadioButton) tones.getChildAt(i).findViewById(R.id.ring_box)).isChecked());
        }
        tones.getChildAt(2).performClick();
        // Back after tapping row 2 still finishes with result code 2 and that row's tone, id 3.
        sounds.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(sounds.isFinishing());
        assertEquals(2, shadowOf(sounds).getResultCode());
        assertEquals(MediaProvider.TONES.buildUpon().appendPath("3").build(),
                shadowOf(sounds).getResultIntent().getParcelableExtra("alert"));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsAndEditsTheAlarmOfEachPage() {
        Alarm nap = new Alarm();
        nap.hour = 7;
        nap.label = "Nap";
        // Day 5 shows as Every Saturday, matching row 0 of the repeat dialog as Monday.
        nap.daysOfWeek.set(5, true);
        Alarms.saveAlarm(app, nap);
        Alarm gym = new Alarm();
        gym.hour = 9;
        Alarms.saveAlarm(app, gym);
        // Nap, at 7:00, fills the first page's cell; Gym, at 9:00, is on the second.
        clock = Robolectric.buildActivity(AlarmClock.class).setup().get();
        Host.idle(100);
        View cell = ((ViewGroup) clock.findViewById(R.id.clock_grid)).getChildAt(0);
        TextView label = cell.findViewById(R.id.label), days = cell.findViewById(R.id.daysOfWeek);
        assertEquals("Nap Every Saturday", label.getText() + " " + days.getText());
        // The days sit below the label and are at least one line tall, so they are not clipped
        // away.
        assertTrue(days.getTop() >= label.getBottom() && days.getHeight() >= days.getLineHeight());

        ((ViewGroup) clock.findViewById(R.id.page_num)).getChildAt(1).performClick();
        // Tapping the second child of page_num scrolls the grid sideways by one content width.
        assertEquals(clock.getResources().getDimensionPixelSize(R.dimen.timer_content_width),
                clock.findViewById(R.id.clock_scroll).getScrollX());
        // In landscape, Edit opens the editor of the page shown, here alarm 2.
        clock.findViewById(R.id.btn_iphone_edit).performClick();
        assertEquals(2, started().getIntExtra("alarm_id", -1));
    }
}
