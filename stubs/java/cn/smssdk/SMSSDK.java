// Stand-in for MobTech SMSSDK (not served here): a plain stand-in; the app's own server sends its SMS codes.
package cn.smssdk;

import java.util.ArrayList;
import java.util.List;

/**
 * MobTech's SMS verification codes. Its gateway is not reachable here, so every request is answered
 * to the registered handlers with RESULT_ERROR and a Throwable whose message is the JSON
 * {"status":..,"detail":..} the SDK reports errors with.
 */
public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final String NOT_SERVED =
            "{\"status\":600,\"detail\":\"短信验证码服务在此不可用\"}";
    private static final List<EventHandler> HANDLERS = new ArrayList<>();

    public static synchronized void registerEventHandler(EventHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    /** @param listener the SDK's OnSendMessageHandler (unused: no code is sent) */
    public static void getVerificationCode(String country, String phone, String tempCode, Object listener) {
        fail(EVENT_GET_VERIFICATION_CODE);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        fail(EVENT_SUBMIT_VERIFICATION_CODE);
    }

    private static void fail(int event) {
        List<EventHandler> handlers;
        synchronized (SMSSDK.class) {
            handlers = new ArrayList<>(HANDLERS);
        }
        for (EventHandler handler : handlers) {
            handler.afterEvent(event, RESULT_ERROR, new Throwable(NOT_SERVED));
        }
    }
}
