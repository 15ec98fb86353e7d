/*
 * Stand-in for the SMS SDK's base library, which can't be had here (see README): only what the
 * app calls.
 */
package com.mob;

public class MobSDK {

    /** The stand-in collects nothing, so the user's answer to the privacy policy changes nothing. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
