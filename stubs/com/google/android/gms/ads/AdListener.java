// Stand-in for the ad SDK, which no registry here serves: the callbacks an ad would make.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
