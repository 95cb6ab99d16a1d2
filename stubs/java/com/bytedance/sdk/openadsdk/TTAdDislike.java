// Stand-in for the Pangle (CSJ) ads SDK (not served here): a plain stand-in; no ad is ever served.
package com.bytedance.sdk.openadsdk;

/** The SDK's own dislike dialog of an ad. */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);
        void onCancel();
        void onRefuse();
    }
}
