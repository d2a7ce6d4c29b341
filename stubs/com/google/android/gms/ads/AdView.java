// Stand-in for Google Mobile Ads' AdView, an ad service: a plain grey box that shows a label once
// an ad is "loaded", so the banner's place on the screen can be seen.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    /**
     * This only sets a label, while the real AdView fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
