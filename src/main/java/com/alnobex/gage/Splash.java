/*
 * Startup screen that sends install analytics and, after a one-second delay, opens NavDrawer when
 * saved vehicles exist or GanjilGenapActivity when none do. The vehicle list is read from
 * DatabaseGG in onCreate, before the delay; the delayed task on the main-thread Handler only
 * checks its size. Only the empty-database path also logs a Firebase select-content event. Both
 * paths finish the splash, so back never returns to it.
 */
package com.alnobex.gage;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class Splash extends Activity {

    //GoogleAnalytics
    private Tracker mTracker;

    //firebase
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Delay in milliseconds before postDelayed runs the routing task.
     */
    private final int SPLASH_DISPLAY_LENGTH = 1000;

    private DatabaseGG db = null;
    private List<MobilModel> mobilModelList;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.splash);

        // getApplication is cast to GageAplication, so the manifest must declare that class as the
        // application.
        GageAplication application = (GageAplication) getApplication();
        mTracker = application.getDefaultTracker();

        String model_name = Build.MODEL;
        String device = Build.DEVICE;
        Log.v("", "model_name : " + model_name +
                        "\ndevice : " + device
        );

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setUserProperty("instalasi", "ganjilgenap");

        mFirebaseAnalytics.setUserId("");

        db = new DatabaseGG(this);
        // Read once here; rows added during the delay are not seen by the routing below.
        mobilModelList = db.getAllData();

        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                if (mobilModelList.size() != 0) {
                    Intent mainIntent = new Intent(Splash.this, NavDrawer.class);
                    Splash.this.startActivity(mainIntent);
                    Splash.this.finish();
                } else {
                    Intent mainIntent = new Intent(Splash.this, GanjilGenapActivity.class);
                    Splash.this.startActivity(mainIntent);
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "splash");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "none");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Splash.this.finish();
                }
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Sends the installation event each time onStart runs.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Action")
                .setAction("android_installation")
                .build());
    }
}
