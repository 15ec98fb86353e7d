/*
 * Stand-in for the ad SDK, which can't be had here (see README): only what the app calls.
 * A load answers with an ad of its own once TTAdSdk.init has run for this application.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
