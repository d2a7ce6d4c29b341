/*
 * Shows one saved vehicle and decides whether it may be driven now, based on the current date,
 * weekday and time. The vehicle is picked by its list index, passed as a string extra. onCreate
 * and onPostResume both load the rows from DatabaseGG and copy the selected vehicle's name and
 * plate parts into fields. They then call initView, which binds views and requests a banner ad,
 * and init, which computes the verdict and sets icons, colours and the status text. init turns the
 * clock into an HHMM number and compares it with the Konstanta thresholds, using Utility helpers
 * for parity, holidays and remaining time.
 */
package com.alnobex.gage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

import static com.alnobex.gage.Konstanta.APP_ID_MOB;
import static com.alnobex.gage.Konstanta.MALAM;
import static com.alnobex.gage.Konstanta.PAGI;
import static com.alnobex.gage.Konstanta.POSITION;
import static com.alnobex.gage.Konstanta.SATURDAY;
import static com.alnobex.gage.Konstanta.SIANG;
import static com.alnobex.gage.Konstanta.SORE;
import static com.alnobex.gage.Konstanta.SUNDAY;
import static com.alnobex.gage.Konstanta.TRACK_ACTION_DELETE_GANJIL;
import static com.alnobex.gage.Konstanta.TRACK_ACTION_DELETE_GENAP;
import static com.alnobex.gage.Utility.cekTglPlat_isGanjil;
import static com.alnobex.gage.Utility.checkAngkaGanjil;
import static com.alnobex.gage.Utility.checkLibur;
import static com.alnobex.gage.Utility.getDate;
import static com.alnobex.gage.Utility.getDay;
import static com.alnobex.gage.Utility.jam_operasional;
import static com.alnobex.gage.Utility.operasional_pagi;
import static com.alnobex.gage.Utility.operasional_sore;
import static com.alnobex.gage.Utility.sisa_waktu_antara_ps;
import static com.alnobex.gage.Utility.sisa_waktu_malem;
import static com.alnobex.gage.Utility.sisa_waktu_pagi;
import static com.alnobex.gage.Utility.sisa_waktu_sore;
import static com.alnobex.gage.Utility.sisa_waktu_tengah;

public class KendaraanActivity extends AppCompatActivity {

    private XTextView tv_nama, plat;
    /**
     * Hour and minute fields of the current time, filled by init and concatenated into int_jam.
     */
    private String y, hasil_jam_second_pertama = "", hasil_jam_second_kedua = "";
    /**
     * Remaining-time texts from Utility, filled only on weekdays when ganjil is false; each status
     * branch appends one of them to its message.
     */
    private String jam_skrg = "", cek_pagi_hari = "", cek_sore_hari = "", cek_siang_hari = "",
            cek_malam_hari = "", cek_tengah_mlm = "";
    /**
     * Current time as an HHMM number, e.g. hour "09" and minute "30" give "0930", which parses to
     * 930, compared with PAGI, SIANG, SORE and MALAM.
     */
    private int int_jam;
    private XTextView text_keadaan;
    private ImageView iv_allow, iv_not_allow, iv_seru;
    private LinearLayout rl_kend;
    private DatabaseGG db;
    /**
     * Rows from DatabaseGG, reloaded in onCreate and onPostResume; position indexes into this
     * list.
     */
    private List<MobilModel> mobilModelList;
    private Intent intent;
    private int position;
    /**
     * pstr_pos is the raw POSITION extra, kept as a string so onClickEditMobil can forward it
     * unchanged.
     */
    private String pstr_pos, nama_kend,
            plat_depan, plat_nomor, plat_belakang;
    private boolean cek_plat_ganjil;
    private RelativeLayout rl_background;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kendaraan);

        intent = getIntent();
        pstr_pos = intent.getStringExtra(POSITION);
        // Integer.parseInt throws NumberFormatException if the extra is missing or not a number,
        // so callers must pass POSITION as a numeric string.
        position = Integer.parseInt(pstr_pos);

        db = new DatabaseGG(this);
        mobilModelList = db.getAllData();

        // position must be below the list size, otherwise List.get throws
        // IndexOutOfBoundsException and the screen cannot open.
        nama_kend = mobilModelList.get(position).getNama_pemilik();
        plat_depan = mobilModelList.get(position).getNomor_plat_depan();
        plat_nomor = mobilModelList.get(position).getNomor_plat_tengah();
        plat_belakang = mobilModelList.get(position).getNomor_plat_belakang();

        // Runs before initView so the Mobile Ads SDK is initialised before the first ad request is
        // issued.
        MobileAds.initialize(this, APP_ID_MOB);

        initView();
        init();
    }

    public void initView(){
        tv_nama = (XTextView) findViewById(R.id.tv_nama);
        tv_nama.setText(nama_kend);

        plat = (XTextView) findViewById(R.id.tv_plat_mobil);
        plat.setText(plat_depan + " " + plat_nomor + " " + plat_belakang);

        rl_background = (RelativeLayout) findViewById(R.id.rl_background);
        rl_kend = (LinearLayout) findViewById(R.id.lin_kend);

        iv_allow = (ImageView) findViewById(R.id.iv_allow);
        iv_not_allow = (ImageView) findViewById(R.id.iv_not_allow);
        iv_seru = (ImageView) findViewById(R.id.iv_seru);

        text_keadaan = (XTextView) findViewById(R.id.text_keadaan);

        mAdView = (AdView) findViewById(R.id.ad_view);
        // Registers the emulator as a test device, so requests made from it receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mAdView.loadAd(adRequest);
    }

    public void init(){

        // The date string is split three ways below: on "/" for the date number, on a space for
        // the clock time and on ":" for hour and minute, so its layout must keep those separators.
        String tgl_skrg = getDate();
        String hari_skrg = getDay();

        boolean cek_lib = checkLibur(tgl_skrg);

        //untuk mendapatkan tanggal
        String[] split_tgl_skrg = tgl_skrg.split("/");
        String hasil_split = "";
        // Every pass stores the same element, leaving the second "/"-separated field in
        // hasil_split; a string with fewer than two fields throws ArrayIndexOutOfBoundsException.
        for(int i = 0; i<split_tgl_skrg.length; i++){
            hasil_split = split_tgl_skrg[1];
        }

        //untuk mendapatkan jam
        String[] split_jam_skrg = tgl_skrg.split(" ");
        // The second space-separated field is taken as the clock time, e.g. 09:30.
        for (int i = 0; i<split_jam_skrg.length; i++){
            jam_skrg = split_jam_skrg[1];
        }
        Log.v("", "hasil jam : " + jam_skrg);

        String[] split_jam_second = jam_skrg.split(":");
        // Only the first two ":" fields, hour and minute, reach tot_jam; any later field is
        // ignored.
        for (int i = 0; i<split_jam_second.length; i++){
            y += split_jam_second[i];
            hasil_jam_second_pertama = split_jam_second[0];
            hasil_jam_second_kedua = split_jam_second[1];
        }
        String tot_jam = hasil_jam_second_pertama + hasil_jam_second_kedua;
        // parseInt drops leading zeros: "00"+"05" becomes 5 and "00"+"00" becomes 0, which matters
        // for the int_jam > 0 test below.
        int_jam = Integer.parseInt(tot_jam);

        // Parity of the date number and of the middle plate number; cekTglPlat_isGanjil combines
        // the two into ganjil.
        boolean cektglGanjil = checkAngkaGanjil(hasil_split);
        cek_plat_ganjil = checkAngkaGanjil(plat_nomor);

        boolean ganjil = cekTglPlat_isGanjil(cektglGanjil, cek_plat_ganjil);
        boolean cek_jam_operasional = jam_operasional(int_jam, ganjil);
        boolean op_pagi = operasional_pagi(int_jam);
        boolean op_sore = operasional_sore(int_jam);

        Log.v("", "sekarang jam : " + int_jam);
        Log.v("", "tgl ganjil : " + cektglGanjil);
        Log.v("", " cek ganjil : " + ganjil);
        Log.v("", " cek boleh lewat : " + cek_jam_operasional);
        Log.v("", "op_pagi : "+ op_pagi);
        Log.v("", "op_sore : " + op_sore);

        // Holidays and weekends are checked first, so they mark the car allowed whatever its plate
        // or the hour; getDay must return the exact names held in SATURDAY and SUNDAY for this
        // match.
        if (cek_lib || hari_skrg.equals(SATURDAY) || hari_skrg.equals(SUNDAY)) {
            iv_allow.setVisibility(View.VISIBLE);
            text_keadaan.setText(getResources().getString(R.string.info_libur));
            rl_kend.setBackgroundColor(getResources().getColor(R.color.dark_blue));
            rl_background.setBackgroundResource(R.drawable.back_car_yes);
        } else if (ganjil) {
            iv_allow.setVisibility(View.VISIBLE);
            rl_kend.setBackgroundColor(getResources().getColor(R.color.dark_blue));
            rl_background.setBackgroundResource(R.drawable.back_car_yes);
            text_keadaan.setText(getResources().getString(R.string.info_libur));
        } else {
            // All five remaining-time texts are computed up front; each time band below appends
            // just one of them.
            cek_malam_hari = sisa_waktu_malem();
            cek_pagi_hari = sisa_waktu_pagi();
            cek_siang_hari = sisa_waktu_antara_ps();
            cek_sore_hari = sisa_waktu_sore();
            cek_tengah_mlm = sisa_waktu_tengah();

            Log.v("", "jam yg diperbandingkan : " + int_jam);

            // Bands on HHMM values: 1 to 699, e.g. 630, shows the warning icon followed by
            // cek_malam_hari.
            if(int_jam > 0 && int_jam < PAGI){
                iv_allow.setVisibility(View.GONE);
                iv_not_allow.setVisibility(View.GONE);
                iv_seru.setVisibility(View.VISIBLE);
                rl_kend.setBackgroundColor(getResources().getColor(R.color.dark_red));
                rl_background.setBackgroundResource(R.drawable.back_car_no);
                text_keadaan.setText(getResources().getString(R.string.info_seru) + cek_malam_hari);
            } else if (int_jam >= PAGI && int_jam <= SIANG){
                iv_allow.setVisibility(View.GONE);
                iv_seru.setVisibility(View.GONE);
                iv_not_allow.setVisibility(View.VISIBLE);
                rl_kend.setBackgroundColor(getResources().getColor(R.color.dark_red));
                rl_background.setBackgroundResource(R.drawable.back_car_no);
                text_keadaan.setText(getResources().getString(R.string.info_larang) + cek_pagi_hari);
            } else if (int_jam > SIANG && int_jam < SORE){
                iv_allow.setVisibility(View.GONE);
                iv_not_allow.setVisibility(View.GONE);
                iv_seru.setVisibility(View.VISIBLE);
                rl_kend.setBackgroundColor(getResources().getColor(R.color.dark_red));
                rl_background.setBackgroundResource(R.drawable.back_car_no);
                text_keadaan.setText(getResources().getString(R.string.info_seru) + cek_siang_hari);
            } else if (int_jam >= SORE && int_jam <= MALAM){
                iv_allow.setVisibility(View.GONE);
                iv_seru.setVisibility(View.GONE);
                iv_not_allow.setVisibility(View.VISIBLE);
                rl_kend.setBackgroundColor(getResources().getColor(R.color.dark_red));
                rl_background.setBackgroundColor(getResources().getColor(R.color.red));
                text_keadaan.setText(getResources().getString(R.string.info_larang) + cek_sore_hari);
            } else {
                iv_allow.setVisibility(View.VISIBLE);
                iv_seru.setVisibility(View.GONE);
                iv_not_allow.setVisibility(View.GONE);
                rl_kend.setBackgroundColor(getResources().getColor(R.color.dark_blue));
                rl_background.setBackgroundResource(R.drawable.back_car_yes);
                text_keadaan.setText(getResources().getString(R.string.kondisi_boleh));
            }
        }
    }

    /**
     * After confirmation, deletes the vehicle at position and logs whether its middle plate number
     * was odd or even. It then routes according to how many vehicles remain and closes this screen.
     */
    public void onClickDeleteMobil(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.title_delete));
        // Not cancelable, so the dialog closes only through the yes or no button.
        alertDialogBuilder
                .setMessage(getResources().getString(R.string.notif_delete))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ya), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Uses the list loaded on the last resume, so position refers to the row
                        // order at that time.
                        final MobilModel del_data = mobilModelList.get(position);
                        // The row is deleted first; parity is then read from the in-memory model,
                        // which still holds the plate.
                        db.deleteData(del_data);
                        boolean isGanjil = checkAngkaGanjil(del_data.getNomor_plat_tengah());
                        if (isGanjil) {
                            GageAplication.getInstance().trackEvent(TRACK_ACTION_DELETE_GANJIL, TRACK_ACTION_DELETE_GANJIL,"");
                        } else {
                            GageAplication.getInstance().trackEvent(TRACK_ACTION_DELETE_GENAP, TRACK_ACTION_DELETE_GENAP,"");
                        }

                        //refresh data
                        List<MobilModel> db_after_del = db.getAllData();
                        // Routes on the count after deletion. With no vehicles left it opens
                        // GanjilGenapActivity, the screen Splash opens on an empty database;
                        // otherwise it opens NavDrawer.
                        if (db_after_del.size() == 0) {
                            Intent intent = new Intent(KendaraanActivity.this, GanjilGenapActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(KendaraanActivity.this, NavDrawer.class);
                            startActivity(intent);
                        }
                        // Finishing removes this screen, so back navigation cannot return to the
                        // deleted vehicle.
                        finish();

                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Closes the dialog without touching the database.
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void onClickEditMobil(View view) {
        Intent intent = new Intent(this, EditMobil.class);
        // Passes the same string position this screen received, so EditMobil gets an identical
        // POSITION extra.
        intent.putExtra(POSITION, pstr_pos);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Pause, resume and destroy are forwarded to the AdView as the Mobile Ads SDK expects; the
        // null checks guard against an unbound view.
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Reloads the vehicle and rebuilds views and status every time the activity returns to the
     * foreground, so an edit made meanwhile is shown and the verdict follows the current clock.
     * This also runs on first launch, so initView and init execute twice then, each time
     * requesting an ad.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        // position is applied to the fresh list, so it picks whatever row now sits at that index
        // and must still be within range.
        mobilModelList = db.getAllData();
        nama_kend = mobilModelList.get(position).getNama_pemilik();
        plat_depan = mobilModelList.get(position).getNomor_plat_depan();
        plat_nomor = mobilModelList.get(position).getNomor_plat_tengah();
        plat_belakang = mobilModelList.get(position).getNomor_plat_belakang();
        initView();
        init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public void backBtn(View view) {
        // Click handler that takes the same path as the system back key, which here just runs the
        // default behaviour and finishes the activity.
        onBackPressed();
    }
}
