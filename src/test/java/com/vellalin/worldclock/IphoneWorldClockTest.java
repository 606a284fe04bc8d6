/*
 * Exercises the world clock screen. It adds cities through the ZoneList search, checks each row's
 * day text, face background and AM/PM, reorders by dragging a row's handle and deletes in edit
 * mode. In landscape it checks the paged grid, its page marks and the separate edit activity.
 * Started activities are built from the captured intent and their results are fed back with
 * receiveResult. The reorder check reopens the screen, so it relies on rows persisting in the
 * database.
 */
package com.vellalin.worldclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drasazo.deskclock.Host;
import com.drasazo.deskclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class IphoneWorldClockTest {

    private static IphoneWorldClock open() {
        IphoneWorldClock clock = Robolectric.buildActivity(IphoneWorldClock.class).setup().get();
        // The short idle lets posted loading and layout work finish.
        Host.idle(100);
        return clock;
    }

    /** + opens the city list; the search narrows it and a tap adds the only city left. */
    private static void add(IphoneWorldClock clock, String search) {
        clock.findViewById(R.id.btn_add_parent).performClick();
        Intent started = shadowOf(clock).getNextStartedActivityForResult().intent;
        ZoneList zones = Robolectric.buildActivity(ZoneList.class, started).setup().get();
        ((EditText) zones.findViewById(R.id.search_src_text)).setText(search);
        ListView found = zones.findViewById(R.id.list_view);
        // The search must leave exactly one city, so the tap adds the one named.
        assertEquals(1, found.getCount());
        found.performItemClick(null, 0, 0);
        ShadowActivity z = shadowOf(zones);
        shadowOf(clock).receiveResult(started, z.getResultCode(), z.getResultIntent());
        Host.idle(100);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void touch(View v, int action, int x, int y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void addShowReorderAndDeleteCities() {
        // With Paris as the default zone, the Paris row's day text reads Today; the default is
        // reset at the end.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        IphoneWorldClock clock = open();
        assertEquals(View.VISIBLE, clock.findViewById(R.id.no_clock).getVisibility());
        ZoneList zones = Robolectric.buildActivity(ZoneList.class).setup().get();
        ((EditText) zones.findViewById(R.id.search_src_text)).setText("zzz");
        assertEquals(View.VISIBLE, zones.findViewById(R.id.no_result).getVisibility());

        // Both searches match in any letter case and by prefix: PAR finds Paris and beij finds
        // Beijing.
        add(clock, "PAR");
        add(clock, "beij");
        ListView list = clock.findViewById(R.id.iphone_world_clock_list_view);
        View paris = list.getChildAt(0);
        assertEquals("Paris", text(paris, R.id.clock_area));
        assertEquals("Today", text(paris, R.id.day_text_view));
        assertEquals("Beijing", text(list.getChildAt(1), R.id.clock_area));
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // The face is white from 6 through 18 by the local hour, inclusive, and black otherwise.
        assertEquals(hour >= 6 && hour <= 18 ? R.drawable.iphone_analog_clock_white_bg : R.drawable.iphone_analog_clock_black_bg,
                shadowOf(((ImageView) paris.findViewById(R.id.clock_bg)).getDrawable()).getCreatedFromResId());
        // Tapping the face shows the digital time layout with its AM/PM text.
        paris.findViewById(R.id.iphone_world_clock).performClick();
        assertEquals(View.VISIBLE, paris.findViewById(R.id.time_layout).getVisibility());
        assertEquals(now.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM", text(paris, R.id.am_pm_text_right));

        clock.findViewById(R.id.btn_iphone_edit).performClick();
        Host.idle(100);
        View icon = list.getChildAt(1).findViewById(R.id.icon);
        Rect r = new Rect();
        icon.getDrawingRect(r);
        // The icon rectangle is turned into list coordinates so that the touches land on it.
        list.offsetDescendantRectToMyCoords(icon, r);
        touch(list, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
        // Dragging row 1's handle up to y = 10 moves Beijing above Paris; the reopened screen
        // shows that the new order was stored.
        touch(list, MotionEvent.ACTION_MOVE, r.centerX(), 10);
        touch(list, MotionEvent.ACTION_UP, r.centerX(), 10);
        clock = open();
        list = clock.findViewById(R.id.iphone_world_clock_list_view);
        assertEquals("Beijing", text(list.getChildAt(0), R.id.clock_area));

        clock.findViewById(R.id.btn_iphone_edit).performClick();
        Host.idle(100);
        list = clock.findViewById(R.id.iphone_world_clock_list_view);
        // Deleting takes two taps: the row's delete toggle, then its confirm button.
        list.getChildAt(0).findViewById(R.id.vellalin_del).performClick();
        list.getChildAt(0).findViewById(R.id.world_clock_delete_button).performClick();
        Host.idle(100);
        assertEquals(1, list.getCount());
        assertEquals("Paris", text(list.getChildAt(0), R.id.clock_area));
        TimeZone.setDefault(null);
    }

    /** The page marks, the current one as '*'. */
    private static String marks(ViewGroup pages) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < pages.getChildCount(); i++) {
            ImageView mark = (ImageView) pages.getChildAt(i);
            // page_ind_down marks the current page and any other drawable counts as '-'.
            s.append(shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.page_ind_down ? '*' : '-');
        }
        return s.toString();
    }

    @Test
    @Config(qualifiers = "land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    public void landscapePagesAndEditScreen() {
        IphoneWorldClockDBHelper db = new IphoneWorldClockDBHelper(RuntimeEnvironment.getApplication());
        // Five zones make two pages of three clocks.
        for (String zone : new String[] {"Asia/Tokyo", "Europe/London", "Europe/Paris", "America/New_York", "Asia/Shanghai"}) {
            db.insertWorldClock(zone);
        }
        ActivityController<IphoneWorldClock> controller = Robolectric.buildActivity(IphoneWorldClock.class).setup();
        IphoneWorldClock clock = controller.get();
        Host.idle(100);
        int page = clock.getResources().getDimensionPixelSize(R.dimen.timer_content_width);
        // Three whole clocks a page; a long name ends in an ellipsis before its clock.
        View newYork = ((ViewGroup) clock.findViewById(R.id.clock_grid)).getChildAt(3);
        // Each page is timer_content_width wide, so the fourth clock starts exactly one page in.
        assertEquals(page, newYork.getLeft());
        TextView name = newYork.findViewById(R.id.clock_area);
        assertEquals("New York", name.getText().toString());
        assertTrue(name.getLayout().getEllipsisCount(0) > 0);
        assertTrue(newYork.findViewById(R.id.name_and_del_img).getRight() <= newYork.findViewById(R.id.iphone_world_clock).getLeft());

        ViewGroup pages = clock.findViewById(R.id.page_num);
        assertEquals("*-", marks(pages));
        // Tapping the second mark scrolls exactly one page and moves the mark.
        pages.getChildAt(1).performClick();
        View scroll = clock.findViewById(R.id.clock_scroll);
        assertEquals(page, scroll.getScrollX());
        assertEquals("-*", marks(pages));
        long t = SystemClock.uptimeMillis();
        for (int step = 0; step <= 5; step++) { // a slow drag to the right, more than half a page
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x moves from 10 to 410 in five 80 px steps, 500 ms apart, which is slow enough that
            // the release snaps back to page one.
            scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 500 * step, action, 10 + 80 * step, 50, 0));
        }
        assertEquals("*-", marks(pages));

        // From page 2, Edit and delete two cities: the single page left is marked.
        pages.getChildAt(1).performClick();
        // In landscape, Edit opens a separate activity for its result.
        clock.findViewById(R.id.btn_iphone_edit).performClick();
        Intent started = shadowOf(clock).getNextStartedActivityForResult().intent;
        // The main activity is paused while the edit screen covers it, as it would be on a device.
        controller.pause();
        IphoneWorldClockEdit edit = Robolectric.buildActivity(IphoneWorldClockEdit.class, started).setup().get();
        Host.idle(100);
        ListView list = edit.findViewById(R.id.clock_list_view);
        // Row 0 is deleted twice, Tokyo and then London, which leaves Paris, New York and
        // Shanghai: three clocks, one page.
        for (int i = 0; i < 2; i++) {
            list.getChildAt(0).findViewById(R.id.vellalin_del).performClick();
            list.getChildAt(0).findViewById(R.id.world_clock_delete_button).performClick();
            Host.idle(100);
        }
        edit.findViewById(R.id.btn_save).performClick();
        // Only the result code is passed on; the edit screen's data is not needed.
        shadowOf(clock).receiveResult(started, shadowOf(edit).getResultCode(), null);
        // Resuming reloads the three rows, and the single page is marked although page two was
        // shown before.
        controller.resume();
        assertEquals(3, ((ListView) clock.findViewById(R.id.iphone_world_clock_list_view)).getCount());
        assertEquals("*", marks(pages));
    }
}
