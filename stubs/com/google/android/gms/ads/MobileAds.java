// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service: it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    /**
     * This only logs, while the real call starts the ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "initialize " + applicationCode);
    }
}
