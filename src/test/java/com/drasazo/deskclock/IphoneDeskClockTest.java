/*
 * Opens the tabbed main activity with a saved tab index of 2 and checks that the stopwatch screen
 * is hosted. It then taps the leftmost point of the tool bar, expects the world clock screen, and
 * checks that pausing writes tab index 0 back to the same preferences. Host.prepare runs before
 * each test because the screens are hosted through LocalActivityManager.
 */
package com.drasazo.deskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.vellalin.stopWatch.IphoneStopWatch;
import com.vellalin.util.ToolBar;
import com.vellalin.worldclock.IphoneWorldClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IphoneDeskClockTest {
    @Before
    public void setUp() {
        Host.prepare();
    }

    @Test
    public void opensStoredTabAndTapShowsAnother() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before setup reads it.
        app.getSharedPreferences("local_list", Context.MODE_PRIVATE).edit().putInt("tabnum", 2).commit();
        ActivityController<IphoneDeskClock> controller = Robolectric.buildActivity(IphoneDeskClock.class).setup();
        IphoneDeskClock clock = controller.get();
        Activity shown = clock.getLocalActivityManager().getCurrentActivity();
        assertTrue(shown instanceof IphoneStopWatch);

        ToolBar bar = clock.findViewById(R.id.idToolBar_clock);
        // The tab strip is centred, so its left edge is half the spare width. With a 480 px screen
        // and a 320 px strip the edge is 80, and the tap at 81 falls in the first tab.
        float left = (bar.getResources().getDisplayMetrics().widthPixels
                - bar.getResources().getDimensionPixelSize(R.dimen.toolbar_display_width)) / 2f;
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_DOWN is sent, and the switch to the world clock is seen once the looper
        // has run for 200 ms.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, left + 1, 10, 0));
        Host.idle(200);
        assertTrue(clock.getLocalActivityManager().getCurrentActivity() instanceof IphoneWorldClock);

        controller.pause();
        // Pausing stores the tab now shown, 0 for the first one.
        assertEquals(0, app.getSharedPreferences("local_list", Context.MODE_PRIVATE).getInt("tabnum", -1));
    }
}
