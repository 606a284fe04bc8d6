// Stand-in for the ad SDK, which no registry here serves: it starts nothing and loads no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
