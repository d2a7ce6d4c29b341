/*
 * Gathers the log captured by Robolectric into one string and finds a view by the text it shows,
 * walking the activity's decor view tree depth first, so that a test can click as a user would and
 * then check the log. click fails with an AssertionError when no view matches, or when
 * performClick reports that no click listener ran.
 */
package com.alnobex.gage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLog;

/** What the tests share: the log as text, and a click on a view by its label. */
final class TestSupport {

    /** All that the app and the analytics stand-ins wrote to the log in this test. */
    static String logs() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            all.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        return all.toString();
    }

    /** The view on the screen labelled with the given string, or null. */
    static View find(Activity activity, int label) {
        return find(activity.getWindow().getDecorView(), activity.getString(label));
    }

    /** Clicks the view labelled with the given string, so the layout's onClick is exercised. */
    static void click(Activity activity, int label) {
        View view = find(activity, label);
        if (view == null || !view.performClick()) {
            throw new AssertionError("no clickable view labelled " + activity.getString(label));
        }
    }

    private static View find(View view, String label) {
        // contentEquals compares characters against any CharSequence, so styled text still
        // matches. The first match in child order wins, so a later view with the same label is
        // never reached.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
