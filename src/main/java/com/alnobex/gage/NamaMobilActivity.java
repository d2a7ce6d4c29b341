/*
 * Second step of adding a vehicle: it takes the three plate parts from the intent, lets the user
 * type a name and forwards all four values to KonfirmasiActivity. onCreate records a screen view
 * and applies the regular typeface to the name field; onClickNext validates the values and hands
 * off.
 */
package com.alnobex.gage;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import static com.alnobex.gage.Konstanta.BELAKANG;
import static com.alnobex.gage.Konstanta.DEPAN;
import static com.alnobex.gage.Konstanta.NAMA_KENDARAAN;
import static com.alnobex.gage.Konstanta.TENGAH;
import static com.alnobex.gage.Konstanta.TRACK_ENTER_NAMA;
import static com.alnobex.gage.Utility.setFontRegular;

public class NamaMobilActivity extends AppCompatActivity {

    private EditText et_nama;
    private String depan, tengah, belakang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nama_mobil);

        GageAplication.getInstance().trackScreenView(TRACK_ENTER_NAMA);

        Typeface tf = setFontRegular(this);

        Intent intent = getIntent();
        depan = intent.getStringExtra(DEPAN);
        tengah = intent.getStringExtra(TENGAH);
        belakang = intent.getStringExtra(BELAKANG);

        et_nama = (EditText) findViewById(R.id.et_nama);
        et_nama.setTypeface(tf);
    }

    public void onClickNext(View view) {
        final String nama = et_nama.getText().toString();
        // All four values must be non-empty; otherwise a toast is shown and the user stays here. A
        // missing plate extra would be null and throw on equals.
        if (depan.equals("") || tengah.equals("") || belakang.equals("") || nama.equals("")) {
            Toast.makeText(this, getResources().getString(R.string.notif_nama),
                    Toast.LENGTH_LONG).show();
        } else{
            Intent i = new Intent(this, KonfirmasiActivity.class);
            i.putExtra(DEPAN, depan);
            i.putExtra(TENGAH, tengah);
            i.putExtra(BELAKANG, belakang);
            i.putExtra(NAMA_KENDARAAN, nama);
            startActivity(i);
            // Finishing removes this screen, so back from the confirmation does not return to name
            // entry.
            finish();
        }
    }
}
