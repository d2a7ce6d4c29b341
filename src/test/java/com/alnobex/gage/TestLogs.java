package com.alnobex.gage;

import org.robolectric.shadows.ShadowLog;

/** All that the app and the analytics stand-ins wrote to the log in this test. */
final class TestLogs {
    static String text() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            all.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        return all.toString();
    }
}
