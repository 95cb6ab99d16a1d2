/*
 * Feeds OnSuccessAndFaultSub raw response bodies and records each listener call in one list, in
 * order. The first listener gets an HTML page instead of the backend's JSON and must hear a fault
 * with code 306. The second listener throws from onSuccess. The single assertion shows that the
 * throw leads to no extra fault call.
 */
package com.cydabex.luping.mode_common.httpservice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OnSuccessAndFaultSubTest {

    /** What the listener was told, one entry a call. */
    private static OnSuccessAndFaultSub listening(List<String> told, boolean successThrows) {
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String message) {
                told.add("success " + result);
                if (successThrows) {
                    throw new IllegalStateException("the screen is gone");
                }
            }

            @Override
            public void onFault(int errorCode, String message) {
                told.add("fault " + errorCode);
            }
        });
    }

    @Test
    public void anUnreadableReplyIsAFaultAndAFailingCallerIsNotToldTwice() {
        List<String> told = new ArrayList<>();
        // a page in place of the backend's answer, as a portal or proxy gives
        listening(told, false).onNext(ResponseBody.create(null, "<html>维护中</html>"));
        listening(told, true).onNext(ResponseBody.create(null,
                "{\"code\":0,\"message\":\"成功\",\"context\":\"ok\",\"sign\":\"\",\"timeStamp\":1}"));
        // Exactly two entries are expected: one fault from the first listener and one success from
        // the second, with nothing added after the throw.
        assertEquals("[fault 306, success ok]", told.toString());
    }
}
