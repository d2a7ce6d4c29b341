/*
 * Shows the rules layout aturan and reports the screen view to the tracker when created.
 */
package com.alnobex.gage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class GageRuleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aturan);

        GageAplication.getInstance().trackScreenView(Konstanta.TRACK_GAGE_RULE);
    }
}
