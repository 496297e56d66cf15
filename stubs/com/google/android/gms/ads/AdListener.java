// Stand-in for Google's Mobile Ads SDK (not served here): the ad's events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
