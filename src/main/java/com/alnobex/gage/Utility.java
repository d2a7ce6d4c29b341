/*
 * Static helpers for date lookups, digit parity, countdowns to fixed clock times of the current
 * day, hour-window checks, and font and keyboard setup. The countdown methods share one pattern:
 * they take today's date from getDateNoTime, append a fixed time, and parse both that and getDate
 * with the same pattern so the two instants can be subtracted. The hour checks compare an hour
 * against half-open ranges bounded by Konstanta.PAGI/SIANG and Konstanta.SORE/MALAM. The only
 * shared state is the fixed date list, which the shown code only reads.
 */
package com.alnobex.gage;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class Utility {
    /**
     * Dates written as zero-padded day/month/year, for example "17/08/2016"; lookups compare whole
     * strings, so the caller must use exactly this layout.
     */
    private static  String[] hari_libur = {"17/08/2016","12/09/2016","02/10/2016","12/12/2016","25/12/2016","26/12/2016",
            "01/01/2017","28/01/2017","28/03/2017","14/04/2017","24/04/2017","01/05/2017","11/05/2017",
            "25/05/2017","01/06/2017","23/06/2017","25/06/2017","26/06/2017","27/06/2017","28/06/2017",
            "17/08/2017","01/09/2017","21/09/2017","01/12/2017","25/12/2017","26/12/2017"};

    /**
     * Does a linear scan and stops at the first equal entry; "1/1/2017" does not match
     * "01/01/2017", and a null argument simply returns false because equals(null) is false.
     */
    public static  boolean checkLibur(String tgl_libur){
        boolean libur = false;
        for (int i = 0;i < hari_libur.length;i++){
            if(hari_libur[i].equals(tgl_libur)){
                libur = true;
                break;
            }
        }

        return libur;
    }

    /**
     * Parity is taken from all digits in the string joined together, so "AB 1234 CD" becomes 1234,
     * which is even and gives false.
     */
    public static boolean checkAngkaGanjil(String number) {
        String num = extractDigits(number);
        boolean ganjil;

        // Integer.parseInt throws NumberFormatException when no digits remain (empty string) or
        // when the joined digits exceed the int range, for example ten or more digits above
        // 2147483647.
        if (Integer.parseInt(num)%2 == 0)
            ganjil=false;

        else
            ganjil=true;

        return ganjil;
    }

    /**
     * Returns "" for null or empty input and keeps digits in their original order, dropping every
     * other character.
     */
    public static String extractDigits(String s) {
        String tampung = "";
        if (s != null&&!s.isEmpty()) {
            for (char c : s.toCharArray()) {
                if (Character.isDigit(c)) {
                    tampung += c;
                }
            }
        }
        return tampung;
    }

    /**
     * nextInt(100) yields 0 to 99, so adding 1 gives a result from 1 to 100 inclusive.
     */
    public static int  generateNumber() {
        int minNumber = 1;
        int randomNumber = new Random().nextInt(100) + minNumber;
        return randomNumber;
    }

    /**
     * Formats the current time in month/day/year 24-hour form with the default locale; the
     * countdown methods parse this string back with the same pattern.
     */
    public static String getDate(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        String dateTime = dateformat.format(c.getTime());
        return dateTime;
    }

    /**
     * Same month-first layout without the time, also printed to standard output; countdown methods
     * append a clock time to it.
     */
    public static String getDateNoTime(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat("MM/dd/yyyy");
        String dateTime = dateformat.format(c.getTime());
        System.out.println("date hari ini : "+dateTime);
        return dateTime;
    }

    public static String getDay(){
        // Locale.ENGLISH fixes the weekday name to English, such as "Monday", whatever the device
        // language.
        String weekday_name = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(System.currentTimeMillis());
        return weekday_name;
    }

    /**
     * Builds a countdown text from now until 10:00:00 today. Example: at 08:15:30 the difference
     * is 6270000 ms, giving 1 hour and 44 minutes, so it returns " 1 jam 44 menit dari sekarang.".
     */
    public static String sisa_waktu_pagi(){
        String pagi = "";
        String date_no_time = Utility.getDateNoTime();
        String dateStart = Utility.getDate();
        String dateStop = date_no_time+" 10:00:00";
          SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

            Date d1 = null;
            Date d2 = null;

            try {
                d1 = format.parse(dateStart);
                d2 = format.parse(dateStop);

                //in milliseconds
                long diff = d2.getTime() - d1.getTime();

                long diffSeconds = diff / 1000 % 60;
                long diffMinutes = diff / (60 * 1000) % 60;
                // Java's remainder keeps the sign, so once the stop time has passed both hours and
                // minutes are zero or negative and the result falls through to "".
                long diffHours = diff / (60 * 60 * 1000) % 24;
                long diffDays = diff / (24 * 60 * 60 * 1000);

                // With hours at zero, only the minutes are shown; under one minute remaining,
                // minutes is also zero, so the result is "".
                if(diffHours>0){
                    pagi = " "+diffHours+" jam "+diffMinutes+" menit dari sekarang.";

                }
                else if(diffHours<=0 && diffMinutes>0){
                    pagi = " "+diffMinutes+" menit dari sekarang.";
                }
                else
                    pagi = "";


            } catch (Exception e) {
                // Any parse failure leaves the result at its initial "" value.
                e.printStackTrace();
            }

           return pagi;

        }

    /**
     * Same countdown as sisa_waktu_pagi but to 16:00:00 today, returning "" once that time has
     * passed.
     */
    public static String sisa_waktu_antara_ps(){
        String waktu_antara_pagi_sore = "";
        String date_no_time = Utility.getDateNoTime();
        String dateStart = Utility.getDate();
        String dateStop = date_no_time+" 16:00:00";
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        Date d1 = null;
        Date d2 = null;

        try {
            d1 = format.parse(dateStart);
            d2 = format.parse(dateStop);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            if(diffHours>0){
                waktu_antara_pagi_sore = " "+diffHours+" jam "+diffMinutes+" menit dari sekarang.";

            }

            else if(diffHours<=0 && diffMinutes>0){
                waktu_antara_pagi_sore = " "+diffMinutes+" menit dari sekarang.";
            }
            else
                waktu_antara_pagi_sore="";


        } catch (Exception e) {
            e.printStackTrace();
        }

        return waktu_antara_pagi_sore;

    }

    /**
     * Same countdown to 20:00:00 today, also logging the target time and each computed unit.
     */
    public static String sisa_waktu_sore(){
        String sore = "";
        String date_no_time = Utility.getDateNoTime();
        String dateStart = Utility.getDate();
        String dateStop = date_no_time+" 20:00:00";
        Log.v("","date_no_time sore : "+dateStop);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        Date d1 = null;
        Date d2 = null;

        try {
            d1 = format.parse(dateStart);
            d2 = format.parse(dateStop);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            if(diffHours>0){
                sore = " "+diffHours+" jam "+diffMinutes+" menit dari sekarang.";

            }

            else if(diffHours<=0 && diffMinutes>0){
                sore = " "+diffMinutes+" menit dari sekarang.";
            }
            else
                sore="";

            Log.v("","days : "+diffDays+"\n"+"hours : "+diffHours+"\n menit :"+diffMinutes+"\n" +
                    "second "+diffSeconds);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return sore;

    }

    /**
     * Counts down to 07:00:00 of the same day, not the next one, so from 07:00 onward it returns
     * "".
     */
    public static String sisa_waktu_malem(){
        String waktu_malem = "";
        String date_no_time = Utility.getDateNoTime();
        String dateStart = Utility.getDate();
        String dateStop = date_no_time+" 07:00:00";
        Log.v("","date_no_time sore : "+dateStop);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        Date d1 = null;
        Date d2 = null;

        try {
            d1 = format.parse(dateStart);
            d2 = format.parse(dateStop);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            if(diffHours>0){
                waktu_malem = " "+diffHours+" jam "+diffMinutes+" menit dari sekarang.";

            }

            else if(diffHours<=0 && diffMinutes>0){
                waktu_malem = " "+diffMinutes+" menit dari sekarang.";
            }
            else
                waktu_malem="";

            Log.v("","days : "+diffDays+"\n"+"hours : "+diffHours+"\n menit :"+diffMinutes+"\n" +
                    "second "+diffSeconds);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return waktu_malem;
    }

    /**
     * Identical target and steps to sisa_waktu_malem, 07:00:00 today, with the same logging.
     */
    public static String sisa_waktu_tengah(){
        String waktu_tengah = "";
        String date_no_time = Utility.getDateNoTime();
        String dateStart = Utility.getDate();
        String dateStop = date_no_time+" 07:00:00";
        Log.v("","date_no_time sore : "+dateStop);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        Date d1 = null;
        Date d2 = null;

        try {
            d1 = format.parse(dateStart);
            d2 = format.parse(dateStop);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            if(diffHours>0){
                waktu_tengah = " "+diffHours+" jam "+diffMinutes+" menit dari sekarang.";

            }

            else if(diffHours<=0 && diffMinutes>0){
                waktu_tengah = " "+diffMinutes+" menit dari sekarang.";
            }
            else
                waktu_tengah="";

            Log.v("","days : "+diffDays+"\n"+"hours : "+diffHours+"\n menit :"+diffMinutes+"\n" +
                    "second "+diffSeconds);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return waktu_tengah;
    }

    /**
     * When the flag is true, every branch yields true, so any hour is allowed. When it is false,
     * hours in [PAGI, SIANG) or [SORE, MALAM) give false and all other hours give true.
     */
    public static boolean jam_operasional(int jam_sekarang,boolean cek_ganjil_genap) {
        boolean hasil_operasional;

        if (cek_ganjil_genap) {
            if (jam_sekarang >= Konstanta.PAGI && jam_sekarang < Konstanta.SIANG) {
                hasil_operasional = true;
            } else if (jam_sekarang >= Konstanta.SORE && jam_sekarang < Konstanta.MALAM) {
                hasil_operasional = true;
            }
            else
                hasil_operasional = true;
        } else {
            Log.v("","jika ganjil false harus masuk sini");
            if (jam_sekarang >= Konstanta.PAGI && jam_sekarang < Konstanta.SIANG) {
                hasil_operasional = false;
            } else if (jam_sekarang >= Konstanta.SORE && jam_sekarang < Konstanta.MALAM) {
                Log.v("","jika ganjil false harus masuk sini lagi");
                hasil_operasional = false;
            }
            else
                hasil_operasional = true;
        }
        Log.v("","hasil operasional : "+hasil_operasional);
        return hasil_operasional;
    }

    /**
     * True only for an hour in the half-open range from PAGI up to but not including SIANG.
     */
    public static boolean operasional_pagi(int jam_sekarang){
        boolean op_pagi;
        if (jam_sekarang >= Konstanta.PAGI && jam_sekarang < Konstanta.SIANG){
            op_pagi = true;
        }
        else{
            op_pagi= false;
        }
        return op_pagi;
    }

    /**
     * True only for an hour in the half-open range from SORE up to but not including MALAM; it
     * logs when true.
     */
    public static boolean operasional_sore(int jam_sekarang){
        boolean op_sore;
        if (jam_sekarang >= Konstanta.SORE && jam_sekarang < Konstanta.MALAM){
            Log.v("","op_sore");
            op_sore = true;
        }
        else{
            op_sore= false;
        }
        return op_sore;
    }

    /**
     * Returns true when both flags are equal (both odd or both even) and false when they differ;
     * the four branches cover every combination.
     */
    public static boolean cekTglPlat_isGanjil(boolean tgl_ganjil,boolean plat_ganjil){
        boolean hasil_cek = false;
        if(tgl_ganjil && plat_ganjil){
            hasil_cek = true;
        }
        else if(tgl_ganjil && !plat_ganjil){
            hasil_cek = false;
        }
        else if(!tgl_ganjil && plat_ganjil){
            hasil_cek = false;
        }
        else if(!tgl_ganjil && !plat_ganjil){
            hasil_cek = true;
        }

        Log.v("","cek hari ganjil genap : "+hasil_cek);
        return  hasil_cek;
    }

    /**
     * Returns the second slash-separated field; for a getDateNoTime string such as "08/17/2017"
     * that is the day, "17".
     */
    public static String split_tgl(String tgl_skrg){
        String[] split_tgl_skrg = tgl_skrg.split("/");
        String hasil_split = "";
        for (int i = 0;i<split_tgl_skrg.length;i++){
            // Index 1 is read on the first pass and the loop then exits, so input without a slash,
            // including "", throws ArrayIndexOutOfBoundsException.
            hasil_split = split_tgl_skrg[1];
            break;
        }
        return hasil_split;
    }

    /**
     * An instance method, so it needs a Utility object; the keyboard is requested only if the view
     * actually took focus, and SHOW_IMPLICIT lets the system decline.
     */
    public void showSoftKeyboard(Context c, View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) c
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Loads the regular font from the app assets, creating a new Typeface on each call.
     */
    public static Typeface setFontRegular(Context context){
        String fontPath = "fonts/Montserrat-Regular.ttf";
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
        return tf;
    }


}
