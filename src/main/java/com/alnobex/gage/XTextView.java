package com.alnobex.gage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class XTextView extends TextView {
    private AttributeSet attrs;
    public XTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        init();
    }

    private void init() {
      // When an attribute is absent, the family defaults to bebas and the style to regular.
      TypedArray arr = getContext().obtainStyledAttributes(attrs,R.styleable.XTextView);

        int fontFamily = arr.getInt(
                R.styleable.XTextView_xfamily,
                XTextViewAttr.bebas);
        int fontStyle = arr.getInt(
                R.styleable.XTextView_xstyle,
                XTextViewAttr.regular);
        arr.recycle();
        String fontName = null;
        // Only the bebas family with the regular or bold style maps to a font file.
        switch (fontFamily) {
            case XTextViewAttr.bebas:
                switch (fontStyle){
                    case XTextViewAttr.regular:
                        fontName = "fonts/Montserrat-Regular.ttf";
                        break;

                    case XTextViewAttr.bold:
                        fontName = "fonts/Montserrat-Bold.ttf";
                        break;
                }
                break;
        }

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fontName);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB
                || Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
            // The typeface is not applied on API levels 11 to 13
            setTypeface(typeface);
        }
    }

    /**
     * Changes only the typeface and leaves the text as it is. It uses the same family and style
     * mapping as init.
     */
    public  void setFont(int family,int style){
        String fontName = null;
        switch (family){
            case XTextViewAttr.bebas:
                switch (style){
                    case XTextViewAttr.regular:
                        fontName = "fonts/Montserrat-Regular.ttf";
                        break;
                    case  XTextViewAttr.bold:
                        fontName = "fonts/Montserrat-Bold.ttf";
                        break;
                }
                break;
        }

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fontName);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB
                || Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
            // The typeface is not applied on API levels 11 to 13
            setTypeface(typeface);
        }

    }
    /**
     * bebas and bold both equal 1, but they belong to different attributes, so the values never
     * compete.
     */
    public static class XTextViewAttr {
        public static final int bebas = 1;

        public static final int regular = 0;
        public static final int bold = 1;

    }
}
