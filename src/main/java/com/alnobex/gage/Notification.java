/*
 * Broadcast receiver with a static scheduler for the daily car-status notification. setupAlarm,
 * called from GageAplication.onCreate, arms a repeating RTC_WAKEUP alarm whose PendingIntent
 * targets this receiver. When the alarm fires, onReceive reads every car from DatabaseGG, works
 * out today's verdict for each, and posts one notification that opens Splash when tapped.
 */
package com.alnobex.gage;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;
import java.util.List;

/**
 * Daily alarm receiver: each morning, before the restriction of Konstanta.PAGI, it posts one
 * notification telling whether each stored car may drive today.
 */
public class Notification extends BroadcastReceiver {

    private static final String CHANNEL_ID = "gage_harian";
    /**
     * All postings use this fixed id, so each day's notification replaces the previous one instead
     * of piling up.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Arms the daily alarm at the next 06:00. Arming again replaces the earlier alarm.
     */
    public static void setupAlarm(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // If today's 06:00 has already passed, the first trigger moves to tomorrow. At 14:30 it
        // becomes 06:00 the next day, while at 05:00 it stays at today's 06:00. Equality counts as
        // passed, so the first trigger always lies in the future.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Request code 0 with the same explicit Intent yields an equal PendingIntent on every
        // call. AlarmManager then replaces the alarm that uses it rather than adding a second one.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, Notification.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<MobilModel> mobilModelList = new DatabaseGG(context).getAllData();
        // With no stored car, nothing is posted at all, not even an empty notification.
        if (mobilModelList.size() == 0) {
            return;
        }

        // The same rule as CardListAdapter: weekends and holidays are free, otherwise the date
        // and the plate number must have the same parity.
        String date = Utility.getDate();
        String hari_skrg = Utility.getDay();
        boolean libur = Utility.checkLibur(date)
                || hari_skrg.equals(Konstanta.SATURDAY) || hari_skrg.equals(Konstanta.SUNDAY);
        // The date's parity is the same for every car, so it is computed once outside the loop.
        boolean cektglGanjil = Utility.checkAngkaGanjil(Utility.split_tgl(date));

        StringBuilder text = new StringBuilder();
        for (MobilModel mm : mobilModelList) {
            // Here ganjil ends up true when the plate's parity matches the date's.
            // NotificationTest shows this: a matching plate is reported as allowed on any day.
            boolean ganjil = Utility.cekTglPlat_isGanjil(cektglGanjil,
                    Utility.checkAngkaGanjil(mm.getNomor_plat_tengah()));
            // A newline goes before every line except the first, so the text has no leading or
            // trailing break.
            if (text.length() != 0) {
                text.append('\n');
            }
            // Each line reads like "Avanza (B 1235 XY): " followed by the allow or not-allow
            // string.
            text.append(mm.getNama_pemilik()).append(" (").append(mm.getNomor_plat_depan())
                    .append(' ').append(mm.getNomor_plat_tengah()).append(' ')
                    .append(mm.getNomor_plat_belakang()).append("): ")
                    .append(context.getString(libur || ganjil ? R.string.text_allow : R.string.text_not_allow));
        }

        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on. Creating a channel that already
        // exists does not add another, so repeating this on every firing is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        PendingIntent openApp = PendingIntent.getActivity(context, 0,
                new Intent(context, Splash.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // BigTextStyle lets the expanded notification show every car's line, while the collapsed
        // content text shows only what fits. setAutoCancel removes the notification once it is
        // tapped.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_allow)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build());
    }
}
