/*
 * Stand-in for the ad SDK, which can't be had here (see README): only what the app calls.
 * A load answers with an ad of its own once TTAdSdk.init has run for this application.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationManager {
    /** The eCPM the network reports for a shown ad; none here unless a test sets one. */
    private static String reportedEcpm;
    private boolean destroyed;

    public static void setReportedEcpm(String ecpm) {
        reportedEcpm = ecpm;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return destroyed || reportedEcpm == null ? null : new MediationAdEcpmInfo(reportedEcpm);
    }

    public void destroy() {
        destroyed = true;
    }
}
