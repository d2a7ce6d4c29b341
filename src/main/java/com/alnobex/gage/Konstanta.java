/*
 * Holds app-wide constants: the ad app id, an about-page address, hour thresholds, intent extra
 * keys, analytics event names and weekday names.
 */
package com.alnobex.gage;

public class Konstanta {
    /**
     * Passed to MobileAds.initialize by KendaraanActivity.
     */
    public static String APP_ID_MOB = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    public static String ABOUT_ALNOBEX = "https://maker.example/?utm_source=gage&utm_medium=android&utm_term=free&utm_content=sidebar-dibuat&utm_campaign=gage";

    /**
     * Times as HHMM integers, 700 meaning 07:00, compared with int_jam in KendaraanActivity to
     * pick the status band.
     */
    public static int PAGI = 700;
    public static int SIANG = 1000;
    public static int SORE = 1600;
    public static int MALAM = 2000;

    /**
     * Intent extra keys; sender and receiver must use the same constant, e.g. DEPAN between
     * NamaMobilActivity and KonfirmasiActivity.
     */
    public static String POSITION = "pos";
    public static String NAMA_KENDARAAN = "nama_kendaraan";
    public static String DEPAN = "depan";
    public static String TENGAH = "tengah";
    public static String BELAKANG = "belakang";

    /**
     * Screen and event names sent to the analytics tracker by the activities.
     */
    public static String TRACK_GAGE_RULE = "android_gage_rule";
    public static String TRACK_POLICY = "android_policy";
    public static String TRACK_EDIT = "android_edit_car";
    public static String TRACK_ENTER_PLAT = "android_enter_plat";
    public static String TRACK_ENTER_NAMA = "android_enter_car_name";
    public static String TRACK_ACTION_ADD_GANJIL = "android_add_ganjil";
    public static String TRACK_ACTION_DELETE_GANJIL = "android_delete_ganjil";
    public static String TRACK_ACTION_ADD_GENAP = "android_add_genap";
    public static String TRACK_ACTION_DELETE_GENAP = "android_delete_genap";
    public static String TRACK_STATUS = "android_status";

    /**
     * Compared with getDay's result, so they must match its spelling and case exactly.
     */
    public static String SATURDAY = "Saturday";
    public static String SUNDAY = "Sunday";
}
