/*
 * Saves a new vehicle built from the plate parts and name passed as intent extras, and shows them
 * for confirmation. onCreate reads the extras; init then inserts the row through DatabaseGG unless
 * the activity is being recreated. When other vehicles already existed, init tracks an add event
 * by plate parity, and it reloads the list for the edit button. onClickN moves on to NavDrawer
 * only when all four values are non-empty.
 */
package com.alnobex.gage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import static com.alnobex.gage.Konstanta.BELAKANG;
import static com.alnobex.gage.Konstanta.DEPAN;
import static com.alnobex.gage.Konstanta.NAMA_KENDARAAN;
import static com.alnobex.gage.Konstanta.TENGAH;
import static com.alnobex.gage.Konstanta.TRACK_ACTION_ADD_GANJIL;
import static com.alnobex.gage.Konstanta.TRACK_ACTION_ADD_GENAP;
import static com.alnobex.gage.Utility.checkAngkaGanjil;
import static com.alnobex.gage.Utility.generateNumber;

public class KonfirmasiActivity extends AppCompatActivity {

    private XTextView tv_plat, tv_nama;
    private String depan, tengah, belakang, nama;
    private ImageView allow;
    private DatabaseGG db;
    private boolean sudah_disimpan;

    private List<MobilModel> list_from_db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konfirmasi);

        Intent intent = getIntent();
        depan = intent.getStringExtra(DEPAN);
        tengah = intent.getStringExtra(TENGAH);
        belakang = intent.getStringExtra(BELAKANG);
        nama = intent.getStringExtra(NAMA_KENDARAAN);

        db = new DatabaseGG(this);
        // A non-null saved state means the activity is being recreated, so init skips the insert
        // and the vehicle is not stored twice.
        sudah_disimpan = savedInstanceState != null;
        initView();
        init();
    }

    public void initView(){
        tv_plat = (XTextView) findViewById(R.id.tv_plat);
        tv_nama = (XTextView) findViewById(R.id.tv_nama);
        allow = (ImageView) findViewById(R.id.iv_allow);
    }

    /**
     * The row is written as soon as the screen is first created, before any button is pressed;
     * onClickN only navigates.
     */
    public void init(){
        // Id for the new row, produced by Utility.generateNumber and passed straight to addEntry.
        int angka_unik = generateNumber();

        List<MobilModel> list_db = db.getAllData();
        // On a first creation both size branches insert the same row. Only a vehicle added while
        // others already exist is tracked as an add event.
        if (sudah_disimpan) {
            // Recreated, e.g. on rotation: the row was saved when the screen was first created.
        } else if (list_db.size() == 0) {
            MobilModel mm = new MobilModel();
            mm.setId(angka_unik);
            mm.setNomor_plat_depan(depan);
            mm.setNomor_plat_tengah(tengah);
            mm.setNomor_plat_belakang(belakang);
            mm.setNama_pemilik(nama);
            db.addEntry(mm.getId(), mm.getNomor_plat_depan(), mm.getNomor_plat_tengah(),
                    mm.getNomor_plat_belakang(), mm.getNama_pemilik());
        } else {
            MobilModel mm = new MobilModel();
            mm.setId(angka_unik);
            mm.setNomor_plat_depan(depan);
            mm.setNomor_plat_tengah(tengah);
            mm.setNomor_plat_belakang(belakang);
            mm.setNama_pemilik(nama);
            db.addEntry(mm.getId(), mm.getNomor_plat_depan(), mm.getNomor_plat_tengah(),
                    mm.getNomor_plat_belakang(), mm.getNama_pemilik());

            // Parity of the middle plate number chooses between the odd and even add events.
            boolean isGanjil = checkAngkaGanjil(mm.getNomor_plat_tengah());
            if (isGanjil) {
                GageAplication.getInstance().trackEvent(TRACK_ACTION_ADD_GANJIL, TRACK_ACTION_ADD_GANJIL,"");
            } else {
                GageAplication.getInstance().trackEvent(TRACK_ACTION_ADD_GENAP, TRACK_ACTION_ADD_GENAP,"");
            }
        }

        // Reloaded after the insert; onClickEditKonfirmasi uses its size to decide whether editing
        // is possible.
        list_from_db = db.getAllData();

        tv_nama.setText(nama);
        tv_plat.setText(depan + "  " + tengah + "  " + belakang);
    }

    public void onClickN(View view) {
        // Any empty value makes the click do nothing; the extras must not be null, since calling
        // equals on null throws NullPointerException.
        if (depan.equals("") || tengah.equals("") || belakang.equals("") || nama.equals("")) {
        } else{
            Intent i = new Intent(this, NavDrawer.class);
            startActivity(i);
            // Finishing drops this screen from the back stack, so back from NavDrawer does not
            // return to it.
            finish();
        }
    }

    public void onClickEditKonfirmasi(View view) {
        // Opens EditMobil only when the database held at least one row after init ran.
        if (list_from_db.size() != 0) {
            Intent intent = new Intent(this, EditMobil.class);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
