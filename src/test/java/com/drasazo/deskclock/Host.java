package com.drasazo.deskclock;

import android.content.ContentUris;
import android.content.Context;
import android.os.Looper;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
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

    /**
     * Registers the media store stand-in and lets MediaPlayer open its tones, as a device would.
     */
    public static void registerMediaStore() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowContentResolver.registerProviderInternal("media",
                Robolectric.setupContentProvider(MediaProvider.class, "media"));
        for (long id = 1; id <= 3; id++) {
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource(app, ContentUris.withAppendedId(MediaProvider.TONES, id)),
                    new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
    }

    /** Runs the main looper for a while in short steps (the analog clocks tick for ever). */
    public static void idle(long millis) {
        ShadowLooper looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        for (long t = 0; t < millis; t += 100) {
            looper.idleFor(Duration.ofMillis(Math.min(100, millis - t)));
        }
    }
}
