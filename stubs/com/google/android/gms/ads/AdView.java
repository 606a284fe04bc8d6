// Stand-in for the ad SDK, which no registry here serves: the banner type, which shows nothing.
package com.google.android.gms.ads;

public class AdView {
}
