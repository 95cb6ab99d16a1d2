// Stand-in for MobTech SMSSDK (not served here): a plain stand-in; the app's own server sends its SMS codes.
package cn.smssdk;

/** Receives SMSSDK's results once registered with SMSSDK.registerEventHandler. */
public class EventHandler {

    /** @param data the result on RESULT_COMPLETE, a Throwable otherwise */
    public void afterEvent(int event, int result, Object data) {
    }
}
