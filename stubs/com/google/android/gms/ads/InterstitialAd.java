// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: no ad server answers,
// so an interstitial never loads and isLoaded() is always false.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Empty; the library's show() displays a loaded ad.
     */
    public void show() {
    }
}
