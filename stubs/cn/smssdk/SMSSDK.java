/*
 * Stand-in for the SMS verification-code SDK, which can't be had here (see README): only what the
 * app calls. No text message is sent: the code is written to the log (tag "SMSSDK") instead.
 */
package cn.smssdk;

import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_COMPLETE = 1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    /** The last code sent to each phone ("country phone"). */
    private static final Map<String, String> sentCodes = new HashMap<>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        SecureRandom random = new SecureRandom();
        String code = String.format("%06d", random.nextInt(1000000));
        sentCodes.put(country + " " + phone, code);
        Log.i("SMSSDK", "verification code for +" + country + " " + phone + ": " + code);
        afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        if (code.equals(sentCodes.get(country + " " + phone))) {
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, null);
        } else {
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("wrong verification code for " + phone));
        }
    }

    private static void afterEvent(int event, int result, Object data) {
        for (EventHandler handler : handlers) {
            handler.afterEvent(event, result, data);
        }
    }
}
