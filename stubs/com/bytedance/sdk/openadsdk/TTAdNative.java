/*
 * Stand-in for the ad SDK, which can't be had here (see README): only what the app calls.
 * A load answers with an ad of its own once TTAdSdk.init has run for this application.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Fails at once while the SDK is not started; otherwise the ad arrives later, on the main looper. */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (!TTAdSdk.isStarted(context)) {
            listener.onError(-1, "sdk not started");
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
