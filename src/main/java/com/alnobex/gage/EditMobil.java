/*
 * Edits one saved vehicle, chosen by list position. onCreate reads the position extra, loads every
 * row and takes the one at that index. initView then finds the four fields, and init fills them
 * and sets the regular font. onClickEdit writes the changes back by the row's id and returns to
 * NavDrawer.
 */
package com.alnobex.gage;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import java.util.List;

public class EditMobil extends AppCompatActivity {

    private List<MobilModel> mobilModelList;
    private DatabaseGG db;
    private EditText plat_depan, plat_tengah, plat_belakang,nama_kend;
    private String p_dpn,p_tengah,p_belakang,p_nama_kend;
    private Intent intent;
    private int position;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_mobil);

        GageAplication.getInstance().trackScreenView(Konstanta.TRACK_EDIT);

        intent = getIntent();
        String pstr_pos = intent.getStringExtra(Konstanta.POSITION);
        // A missing extra leaves position at 0, the first row. An empty table, or an index past
        // the end, makes get throw IndexOutOfBoundsException.
        if (pstr_pos != null)
            position = Integer.parseInt(pstr_pos);

        db = new DatabaseGG(this);
        mobilModelList = db.getAllData();
        // The id is kept so the update targets this same row, even though the screen was opened by
        // index.
        id = mobilModelList.get(position).getId();
        p_dpn = mobilModelList.get(position).getNomor_plat_depan();
        p_tengah = mobilModelList.get(position).getNomor_plat_tengah();
        p_belakang = mobilModelList.get(position).getNomor_plat_belakang();
        p_nama_kend = mobilModelList.get(position).getNama_pemilik();

        // initView must run before init, because init writes into the fields that initView finds.
        initView();
        init();

    }

    public void initView() {
        plat_depan = (EditText) findViewById(R.id.et_plat_nomor_1);
        plat_tengah = (EditText) findViewById(R.id.et_plat_nomor);
        plat_belakang = (EditText) findViewById(R.id.et_plat_nomor_3);
        nama_kend = (EditText) findViewById(R.id.et_nama_mobil);
    }

    public void init() {

        Typeface tf = Utility.setFontRegular(this);

        plat_depan.setText(p_dpn);
        plat_tengah.setText(p_tengah);
        plat_belakang.setText(p_belakang);
        nama_kend.setText(p_nama_kend);

        plat_depan.setTypeface(tf);
        plat_tengah.setTypeface(tf);
        plat_belakang.setTypeface(tf);
        nama_kend.setTypeface(tf);

    }

    public void onClickEdit(View view){

        String get_plat_depan = plat_depan.getText().toString();
        String get_plat_tengah = plat_tengah.getText().toString();
        String get_plat_belakang = plat_belakang.getText().toString();
        String get_nama_kend = nama_kend.getText().toString();

        // If any field is blank, nothing is saved and the screen stays open with no message.
        if(get_plat_depan.equals("")  || get_plat_tengah.equals("") || get_plat_belakang.equals("") || get_nama_kend.equals("")){

        }else{

            db.updatedata(id, get_plat_depan,get_plat_tengah,get_plat_belakang,get_nama_kend);
            // Opens NavDrawer and finishes this screen, so it is removed from the back stack.
            intent = new Intent(this, NavDrawer.class);
            startActivity(intent);
            finish();

        }

    }

    /**
     * Refills the fields with the values loaded in onCreate and closes the screen; nothing is
     * written to the database.
     */
    public void onClickDelete(View view){
        initView();
        init();
        finish();
    }
}
