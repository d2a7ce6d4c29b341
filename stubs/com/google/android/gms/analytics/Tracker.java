// Stand-in for Google Analytics' Tracker: each hit that it is sent is written to the log with its
// fields and the current screen name, instead of going to the analytics service.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    static final String TAG = "GoogleAnalytics";

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, "tracker=" + trackingId + " screen=" + screenName + " " + hit);
    }
}
