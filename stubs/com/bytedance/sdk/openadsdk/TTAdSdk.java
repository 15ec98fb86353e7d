/*
 * Stand-in for the ad SDK, which can't be had here (see README): only what the app calls.
 * A load answers with an ad of its own once TTAdSdk.init has run for this application.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static Context startedFor;

    public static void init(Context context) {
        startedFor = context.getApplicationContext();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    static boolean isStarted(Context context) {
        return startedFor != null && startedFor == context.getApplicationContext();
    }
}
