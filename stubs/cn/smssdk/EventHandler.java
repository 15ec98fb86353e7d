/*
 * Stand-in for the SMS verification-code SDK, which can't be had here (see README): only what the
 * app calls. No text message is sent: the code is written to the log (tag "SMSSDK") instead.
 */
package cn.smssdk;

public abstract class EventHandler {

    public abstract void afterEvent(int event, int result, Object data);
}
