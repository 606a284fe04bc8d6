/*
 * Checks WheelView scrolling on a 0..59 numeric wheel laid out at 100 x 250 px. Drags come to rest
 * on whole items, a clamped wheel stops at its ends while a cyclic one wraps, and a WheelTimerView
 * reports through the WheelTimerView listener overloads. The WheelView overloads log "W", so a log
 * without W shows they were not called for timer wheels.
 */
package com.vellalin.wheel.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drasazo.deskclock.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {
    /**
     * Records the listener calls in order, for example "start 1>3 3>4 end".
     */
    private final StringBuilder log = new StringBuilder();

    /** A laid-out wheel of 0..59, 50 px an item. */
    private WheelView wheel(WheelView w, boolean cyclic, int item) {
        w.setAdapter(new NumericWheelAdapter(0, 59));
        w.setCyclic(cyclic);
        w.setCurrentItem(item);
        w.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        w.layout(0, 0, 100, 250);
        // The listeners are added after setCurrentItem, so the starting item is not logged.
        w.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int o, int n) { log.append("W"); }
            public void onChanged(WheelTimerView wheel, int o, int n) { log.append(o + ">" + n + " "); }
        });
        w.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) { log.append("W"); }
            public void onScrollingFinished(WheelView wheel) { log.append("W"); }
            public void onScrollingStarted(WheelTimerView wheel) { log.append("start "); }
            public void onScrollingFinished(WheelTimerView wheel) { log.append("end"); }
        });
        return w;
    }

    /** Drags slowly (no fling) by dy pixels and lets the wheel come to rest. */
    private static void drag(WheelView w, int dy) {
        long t = SystemClock.uptimeMillis();
        // Each drag starts at the centre of the 250 px height.
        w.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 125, 0));
        w.onTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 50, 125 + dy, 0));
        w.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 50, 125 + dy, 0));
        Host.idle(1000);
    }

    @Test
    public void dragComesToRestOnWholeItemAndTellsTimerOverloads() {
        WheelView w = wheel(new WheelTimerView(RuntimeEnvironment.getApplication(), null), false, 1);
        // 130 px up is 2.6 items from item 1, so the change during the drag reaches 3 and the
        // settle rounds on to 4.
        drag(w, -130);
        assertEquals(4, w.getCurrentItem());
        assertEquals("start 1>3 3>4 end", log.toString());
    }

    @Test
    public void cyclicWrapsWhereClampedStops() {
        WheelView clamped = wheel(new WheelView(RuntimeEnvironment.getApplication(), null), false, 0);
        // Dragging a clamped wheel down from 0 stays at 0; 10000 px up, 200 items, stops at 59.
        drag(clamped, 130);
        assertEquals(0, clamped.getCurrentItem());
        drag(clamped, -10000);
        assertEquals(59, clamped.getCurrentItem());

        WheelTimerView cyclic = (WheelTimerView) wheel(
                new WheelTimerView(RuntimeEnvironment.getApplication(), null), true, 0);
        drag(cyclic, 130);
        // Cyclic: 0 - 2.6 items rounds to -3, which wraps to 57.
        assertEquals(57, cyclic.getCurrentItem());
        // The log is cleared so that only the animated move below is recorded.
        log.setLength(0);
        cyclic.setCurrentItem(0, true, true);
        Host.idle(1000);
        // The animated move to 0 goes forward across the wrap, 3 steps, not back through the 57
        // items between.
        assertEquals("57>58 58>59 59>0 ", log.toString());
    }
}
