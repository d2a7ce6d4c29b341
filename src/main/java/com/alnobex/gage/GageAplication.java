/*
 * Application subclass that keeps a static reference to itself so any screen can reach one shared
 * analytics tracker, and that arms the daily notification alarm as soon as the process starts.
 * Screens call trackScreenView or trackEvent, and both go through getDefaultTracker.
 */
package com.alnobex.gage;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Holds the one analytics tracker that the screens report to, and arms the daily notification
 * alarm when the app starts.
 */
public class GageAplication extends Application {

    private static final String TRACKING_ID = "UA-XXXXXXXX-X";

    private static GageAplication mInstance;
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored first thing, and getInstance returns null until this line has
        // run.
        mInstance = this;

        Notification.setupAlarm(this);
    }

    public static synchronized GageAplication getInstance() {
        return mInstance;
    }

    public synchronized Tracker getDefaultTracker() {
        // The tracker is created on first use and reused after that. The synchronized modifier
        // keeps two threads from each creating their own tracker.
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
        }
        return mTracker;
    }

    public void trackScreenView(String screenName) {
        Tracker t = getDefaultTracker();
        t.setScreenName(screenName);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackEvent(String category, String action, String label) {
        getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }
}
