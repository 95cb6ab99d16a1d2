// Stand-in for the TRTC calling demo module (com.tencent.liteav.model, not served):
// the data of a call invitation, travels in an Intent.
package com.tencent.liteav.model;

import java.io.Serializable;
import java.util.List;

public class CallModel implements Serializable {
    public String callId;
    public String groupId;
    public String sender;
    public List<String> invitedList;
    public String data;
}
