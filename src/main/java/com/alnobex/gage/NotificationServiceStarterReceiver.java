/*
 * Calls Notification.setupAlarm with the received context for every broadcast delivered to this
 * receiver.
 */
package com.alnobex.gage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NotificationServiceStarterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Notification.setupAlarm(context);
    }
}
