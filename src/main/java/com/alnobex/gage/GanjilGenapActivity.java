/*
 * First step of adding a vehicle. Three fields take the plate's front letters, number and back
 * letters, and a watcher mirrors them into a preview text. The next button passes all three to
 * NamaMobilActivity. The front and back fields accept letters only, at most two and three
 * characters; the middle field gets no filter here.
 */
package com.alnobex.gage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class GanjilGenapActivity extends Activity {

    private EditText hrf_depan, hrf_tengah, hrf_belakang;
    private XTextView plat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ganjil_genap);

        GageAplication.getInstance().trackScreenView(Konstanta.TRACK_ENTER_PLAT);

        init();
    }

    public void init() {

        hrf_depan = (EditText) findViewById(R.id.et_plat_nomor_1);
        hrf_tengah = (EditText) findViewById(R.id.et_plat_nomor);
        hrf_belakang = (EditText) findViewById(R.id.et_plat_nomor_3);
        hrf_depan.addTextChangedListener(plat_watcher);
        // filtertxt runs before the length filter, so an insertion holding any non-letter is
        // dropped whole before its length is checked.
        hrf_depan.setFilters(new InputFilter[]{filtertxt, new InputFilter.LengthFilter(2)});
        hrf_tengah.addTextChangedListener(plat_watcher);
        hrf_belakang.addTextChangedListener(plat_watcher);
        hrf_belakang.setFilters(new InputFilter[]{filtertxt, new InputFilter.LengthFilter(3)});
        // The watcher reads plat, so plat must be set before any text changes; nothing between the
        // listener calls and this line changes text.
        plat = (XTextView) findViewById(R.id.text_view_plat);

    }

    // Rejects the input if any inserted character is not a letter
    public InputFilter filtertxt = new InputFilter() {

        @Override
        @Nullable
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int index = start;

            while (true) {
                if (index >= end) {
                    source = null;
                    break;
                }

                if (!Character.isLetter(source.charAt(index))) {
                    source = "";
                    break;
                }

                ++index;
            }

            return source;
        }
    };

    private final TextWatcher plat_watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after each edit in any of the three fields, so B, 1234 and XYZ show as "B 1234
            // XYZ". An empty field leaves a doubled space.
            plat.setText(hrf_depan.getText() + " " + hrf_tengah.getText() + " " + hrf_belakang.getText());
        }
    };

    public void onClickNextBtn(View v) {
        String depan = hrf_depan.getText().toString();
        String nomor_plat = hrf_tengah.getText().toString();
        String belakang = hrf_belakang.getText().toString();

        // A blank part shows the notif_kend toast and the screen stays put. Only when all three
        // parts are filled does it move on.
        if (depan.equals("") || nomor_plat.equals("") || belakang.equals("")) {
            Toast.makeText(this, getResources().getString(R.string.notif_kend), Toast.LENGTH_LONG).show();
        } else {

            Intent intent = new Intent(this, NamaMobilActivity.class);
            intent.putExtra(Konstanta.DEPAN, depan);
            intent.putExtra(Konstanta.TENGAH, nomor_plat);
            intent.putExtra(Konstanta.BELAKANG, belakang);
            startActivity(intent);
        }
    }

}
