// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the conversation screen: a title bar
// and the conversation list, which initDefault fills from the IM stand-in and keeps up to date.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.List;

public class ConversationLayout extends LinearLayout {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final TitleBarLayout mTitleBarLayout;
    private final ConversationListLayout mConversationList;
    private boolean mInited;

    private final Runnable mReload = new Runnable() {
        @Override
        public void run() {
            ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                @Override
                public void onSuccess(final Object data) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mConversationList.setDataSource((List<ConversationInfo>) data);
                        }
                    });
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // A failed load is only logged here, and the list keeps what it showed before;
                    // TUIKit's own ConversationLayout also shows the user a toast when loading the
                    // conversations fails.
                    TUIKitLog.e("ConversationLayout", "load failed, code: " + errCode + "|desc: " + errMsg);
                }
            });
        }
    };

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBarLayout = new TitleBarLayout(context);
        mTitleBarLayout.setTitle("会话");
        addView(mTitleBarLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mConversationList = new ConversationListLayout(context);
        addView(mConversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Loads the conversations, and reloads them whenever they change. */
    public void initDefault() {
        mInited = true;
        ConversationManagerKit.getInstance().addConversationChangedListener(mReload);
        mReload.run();
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBarLayout;
    }

    public ConversationListLayout getConversationList() {
        return mConversationList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mInited) {
            ConversationManagerKit.getInstance().addConversationChangedListener(mReload);
            mReload.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ConversationManagerKit.getInstance().removeConversationChangedListener(mReload);
    }
}
