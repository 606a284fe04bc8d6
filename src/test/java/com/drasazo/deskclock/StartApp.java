/*
 * Each tab pass sends a full tap, runs the main looper for half a second so the hosted screen can
 * switch and lay out, and then walks the decor view. Texts are gathered in view-tree order,
 * skipping hidden subtrees, and the same root is drawn into an ARGB bitmap. Native graphics mode
 * makes that drawing produce real pixels and real text layout.
 */
package com.drasazo.deskclock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellalin.util.ToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric as a user would: opens IphoneDeskClock, taps each of the four
 * tabs on its tool bar, prints the texts each screen shows and writes a screenshot to
 * target/start-tab-N.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The flag fix must come before the activity is built, and the media tones make the
        // tone-dependent screens openable.
        Host.prepare();
        Host.registerMediaStore();
        // visible() attaches the window, so the decor view gets a size; createBitmap below fails
        // for a zero width or height.
        IphoneDeskClock clock = Robolectric.buildActivity(IphoneDeskClock.class).setup().visible().get();
        ToolBar bar = clock.findViewById(R.id.idToolBar_clock);
        int width = bar.getResources().getDisplayMetrics().widthPixels;
        int strip = bar.getResources().getDimensionPixelSize(R.dimen.toolbar_display_width);
        for (int tab = 0; tab < 4; tab++) {
            // The centre of each quarter of the strip. With a 480 px screen and a 320 px strip,
            // tab 0 is at 80 + 40 = 120 and tab 3 at 80 + 280 = 360.
            float x = (width - strip) / 2f + strip * (tab + 0.5f) / 4;
            long now = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
            // The UP event 50 ms after the DOWN completes the tap at the same point.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
            Host.idle(500);
            View root = clock.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("Tab " + tab + " ("
                    + clock.getLocalActivityManager().getCurrentActivity().getClass().getSimpleName()
                    + "): " + String.join(" | ", texts));
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target directory does not exist.
            File file = new File("target/start-tab-" + tab + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getPath());
        }
    }

    /**
     * Depth-first and in child order; a view that is not shown is skipped with its whole subtree.
     * Buttons count too, since they are TextViews.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
