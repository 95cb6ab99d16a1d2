/*
 * Carries one tapped comment, its reply settings and the kind of screen that raised it.
 * CommentLiveListView posts it on the EventBus when a comment row is tapped.
 */
package com.cydabex.luping.tencent_live.livecircle.eventbus;

import com.cydabex.luping.tencent_live.livecircle.entity.CommentLiveConfig;
import com.cydabex.luping.tencent_live.livecircle.entity.LiveCircleEntity;

public class CommentLiveEvent {

    /**
     * Tags which screen posted the event so that subscribers can act only on events from their own
     * screen.
     */
    public enum FromWhere {
        List("list"),
        Detail("detail");
        private String value;

        private FromWhere(String value) {
            this.value = value;
        }
    }

    LiveCircleEntity.CommentsListBean mCommentsBean;
    CommentLiveConfig mCommentLiveConfig;
    FromWhere type;

    /**
     * Both the comment and the config come from the tapped row; the config holds its list
     * positions and the REPLY type.
     */
    public CommentLiveEvent(FromWhere type, LiveCircleEntity.CommentsListBean commentBean, CommentLiveConfig config) {
        this.type = type;
        mCommentsBean = commentBean;
        mCommentLiveConfig = config;
    }

    public LiveCircleEntity.CommentsListBean getmCommentsBean() {
        return mCommentsBean;
    }

    public void setmCommentsBean(LiveCircleEntity.CommentsListBean mCommentsBean) {
        this.mCommentsBean = mCommentsBean;
    }

    public CommentLiveConfig getmCommentLiveConfig() {
        return mCommentLiveConfig;
    }

    public void setmCommentLiveConfig(CommentLiveConfig mCommentLiveConfig) {
        this.mCommentLiveConfig = mCommentLiveConfig;
    }

    public FromWhere getType() {
        return type;
    }

    public void setType(FromWhere type) {
        this.type = type;
    }
}
