// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: it only lets the app's
// code run. No ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Empty, unlike the library, which starts its SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
