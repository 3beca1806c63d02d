// Stand-in for Google Mobile Ads' InterstitialAd (the SDK is not served here): no ad content;
// it counts as loaded once loadAd is called, and show() closes it at once through the listener.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private AdRequest request;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public boolean isLoaded() {
        return request != null;
    }

    /** An ad is shown once: it is spent, and closed at once. */
    public void show() {
        if (request == null) {
            return;
        }
        request = null;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
