// Stand-in for the TRTC calling demo module (com.tencent.liteav.model, not served):
// one call at a time. No audio or video runs here: an invitation taken up is only held as the current
// call until stopCall.
package com.tencent.liteav.model;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TRTCAVCallImpl {
    private static final String TAG = "TRTCAVCallImpl";
    private static TRTCAVCallImpl sInstance;

    private String mCurCallID;
    private String mCurInviter;
    private String mCurGroupID;
    private final List<String> mCurInvitees = new ArrayList<>();
    private String mCurData;

    private TRTCAVCallImpl(Context context) {
    }

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCAVCallImpl(context);
        }
        return sInstance;
    }

    /** Takes up an invitation: it becomes the current call. */
    public void processInvite(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
        Log.i(TAG, "processInvite " + inviteID + " from " + inviter);
        mCurCallID = inviteID;
        mCurInviter = inviter;
        mCurGroupID = groupID;
        mCurInvitees.clear();
        if (inviteeList != null) {
            mCurInvitees.addAll(inviteeList);
        }
        mCurData = data;
    }

    /** Ends the current call, if any. */
    public void stopCall() {
        Log.i(TAG, "stopCall " + mCurCallID);
        mCurCallID = null;
        mCurInviter = null;
        mCurGroupID = null;
        mCurInvitees.clear();
        mCurData = null;
    }
}
