/*
 * Stand-in for the ad SDK, which can't be had here (see README): only what the app calls.
 * A load answers with an ad of its own once TTAdSdk.init has run for this application.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** No video is played here, so the orientation changes nothing. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
