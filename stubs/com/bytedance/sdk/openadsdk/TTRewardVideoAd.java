/*
 * Stand-in for the ad SDK, which can't be had here (see README): only what the app calls.
 * A load answers with an ad of its own once TTAdSdk.init has run for this application.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

public class TTRewardVideoAd {
    private final AdSlot adSlot;
    private final MediationManager mediationManager = new MediationManager();
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays no video: runs the listener through a whole view of the ad, reward included. */
    public void showRewardVideoAd(Activity activity) {
        if (listener == null) {
            return;
        }
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, adSlot.codeId, 0, null);
        listener.onRewardArrived(true, 0, new Bundle());
        listener.onAdClose();
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
