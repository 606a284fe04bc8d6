/*
 * Checks how the world clock table keeps display_order: inserts append at the end, deletes close
 * the gap, and updateOrder moves one row. zones reads the rows in display order and asserts that
 * the third column equals the row's position, so every check also proves the orders run 0..n-1
 * without gaps.
 */
package com.vellalin.worldclock;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IphoneWorldClockDBHelperTest {

    private final IphoneWorldClockDBHelper db = new IphoneWorldClockDBHelper(RuntimeEnvironment.getApplication());

    /** The zones in display order, each checked to sit at its own display_order. */
    private String zones() {
        StringBuilder s = new StringBuilder();
        Cursor c = db.getAllWorldClock();
        while (c.moveToNext()) {
            // Column 2 is display_order and column 1 the zone text.
            assertEquals(c.getPosition(), c.getInt(2));
            s.append(c.getString(1)).append(' ');
        }
        c.close();
        return s.toString().trim();
    }

    @Test
    public void insertAppendsAndDeleteClosesTheGap() {
        for (String zone : new String[] {"A", "B", "C"}) {
            db.insertWorldClock(zone);
        }
        assertEquals("A B C", zones());
        // The argument is a row id, not a position: A, B and C got ids 1, 2 and 3, so B goes,
        // though its position was 1.
        db.deleteWorldClock(2);
        assertEquals("A C", zones());
        db.insertWorldClock("D");
        assertEquals("A C D", zones());
    }

    @Test
    public void updateOrderMovesDownAndUp() {
        for (String zone : new String[] {"A", "B", "C", "D"}) {
            db.insertWorldClock(zone);
        }
        // A moves from order 0 to 2 and B and C shift up: B C A D.
        db.updateOrder(0, 2);
        assertEquals("B C A D", zones());
        // D moves from order 3 to 1 and C and A shift down: B D C A.
        db.updateOrder(3, 1);
        assertEquals("B D C A", zones());
    }
}
