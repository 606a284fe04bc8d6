/*
 * Opens the stopwatch tab through the main activity and drives its two buttons through a whole
 * session. After each step it checks the total time, the lap field, both button labels, whether
 * the lap button is enabled and the lap rows. The choreographer is paused, so time moves only
 * through Host.idle, and the shown hundredths follow the idle totals exactly.
 */
package com.vellalin.stopWatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasazo.deskclock.Host;
import com.drasazo.deskclock.IphoneDeskClock;
import com.drasazo.deskclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class IphoneStopWatchTest {
    /**
     * The stopwatch activity hosted inside the main activity, read by check.
     */
    private Activity a;

    @Test
    public void startLapsStopStartStopReset() {
        Host.prepare();
        // Only Host.idle moves the clock, not the frames a layout change asks for.
        ShadowChoreographer.setPaused(true);
        RuntimeEnvironment.getApplication().getSharedPreferences("local_list", Context.MODE_PRIVATE)
                .edit().putInt("tabnum", 2).commit();
        a = Robolectric.buildActivity(IphoneDeskClock.class).setup().get()
                .getLocalActivityManager().getCurrentActivity();
        View start = a.findViewById(R.id.ib_stopwatch), lap = a.findViewById(R.id.ib_each_time);
        // Lap before any start changes nothing: all zeros, and the lap button is disabled.
        lap.performClick();
        check("00:00.00", "00:00.00", "Start", "Lap", false);

        start.performClick();
        check("00:00.00", "00:00.00", "Stop", "Lap", true);
        Host.idle(1230);
        // Only a prefix is checked here, since the display may lag the 1230 ms by a hundredth; the
        // lap that follows records exactly 00:01.23.
        assertTrue(text(a.getWindow().getDecorView(), R.id.tv_stopwatch_time).startsWith("00:01.2"));
        lap.performClick();
        check("00:01.23", "00:00.00", "Stop", "Lap", true, "Lap 1 00:01.23");
        Host.idle(2010);
        lap.performClick();
        // Laps are listed newest first, and each lap's time counts from the previous lap: 3.24 -
        // 1.23 = 2.01.
        check("00:03.24", "00:00.00", "Stop", "Lap", true, "Lap 2 00:02.01", "Lap 1 00:01.23");

        Host.idle(600);
        start.performClick();
        Host.idle(5000);
        // Stopping after 600 ms more freezes the total at 3.24 + 0.60 = 3.84 and shows 0.60 in the
        // lap field; the 5000 ms idle while stopped adds nothing.
        check("00:03.84", "00:00.60", "Start", "Reset", true, "Lap 2 00:02.01", "Lap 1 00:01.23");
        start.performClick();
        check("00:03.84", "00:00.60", "Stop", "Lap", true, "Lap 2 00:02.01", "Lap 1 00:01.23");
        Host.idle(61200);
        start.performClick();
        // 61200 ms more gives 3.84 + 61.20 = 65.04 s, shown as 01:05.04, and a lap field of 0.60 +
        // 61.20 = 61.80 s, shown as 01:01.80.
        check("01:05.04", "01:01.80", "Start", "Reset", true, "Lap 2 00:02.01", "Lap 1 00:01.23");
        // While stopped, this button reads Reset and clears the times and the lap list.
        lap.performClick();
        check("00:00.00", "00:00.00", "Start", "Lap", false);
    }

    /**
     * Each lap row is compared as its two texts joined by one space, in list order.
     */
    private void check(String total, String lapTime, String start, String lap, boolean lapOn, String... laps) {
        View root = a.getWindow().getDecorView();
        assertEquals(total, text(root, R.id.tv_stopwatch_time));
        assertEquals(lapTime, text(root, R.id.tv_each_time));
        assertEquals(start, text(root, R.id.ib_stopwatch));
        assertEquals(lap, text(root, R.id.ib_each_time));
        assertEquals(lapOn, a.findViewById(R.id.ib_each_time).isEnabled());
        LinearLayout list = a.findViewById(R.id.layout_eachtime_list);
        assertEquals(laps.length, list.getChildCount());
        for (int i = 0; i < laps.length; i++) {
            View item = list.getChildAt(i);
            assertEquals(laps[i], text(item, R.id.bt_eachtime00) + " " + text(item, R.id.bt_eachtime01));
        }
    }

    /**
     * Buttons pass here as well, since Button extends TextView.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
