package com.drasazo.deskclock;

import android.os.Looper;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The host's part of a run under Robolectric: what the device would give the app.
 */
public final class Host {
    private Host() {
    }

    /** Turns off the SDK-sandbox flag that breaks LocalActivityManager at SDK 35. */
    public static void prepare() {
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl();
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
    }

    /** Runs the main looper for a while in short steps (the analog clocks tick for ever). */
    public static void idle(long millis) {
        ShadowLooper looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        for (long t = 0; t < millis; t += 100) {
            looper.idleFor(Duration.ofMillis(Math.min(100, millis - t)));
        }
    }
}
