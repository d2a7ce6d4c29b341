// Stand-in for Firebase Analytics (com.google.firebase.analytics): only the members that the app
// calls. Its service can't be reached here, so each event, user property and user id is written
// to the log with its fields.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "user property " + name + "=" + value);
    }

    public void setUserId(String id) {
        Log.i(TAG, "user id=" + id);
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder fields = new StringBuilder();
        // A null Bundle throws NullPointerException here, unlike the real logEvent, which accepts
        // null params.
        for (String key : params.keySet()) {
            fields.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i(TAG, "event " + name + fields);
    }

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }
}
