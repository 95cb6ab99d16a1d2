/*
 * Event object that bundles a WorkerCircleEntity comment bean, a CommentConfig and a FromWhere tag
 * whose values are List or Detail. All three are set together in the constructor and are then
 * exposed through plain getters and setters that do no checks.
 */
package com.cydabex.luping.mode7_circle.eventbus;

import com.cydabex.luping.mode7_circle.entity.CommentConfig;
import com.cydabex.luping.mode7_circle.entity.WorkerCircleEntity;

public class CommentEvent {

    FromWhere type;
    WorkerCircleEntity.CommentsListBean mCommentsBean;
    CommentConfig mCommentConfig;

    /**
     * The third argument, named version, is stored as the CommentConfig.
     */
    public CommentEvent(FromWhere type,WorkerCircleEntity.CommentsListBean mCommentsBean,CommentConfig version) {
        this.type = type;
        this.mCommentsBean = mCommentsBean;
        this.mCommentConfig = version;
    }

    public WorkerCircleEntity.CommentsListBean getmCommentsBean() {
        return mCommentsBean;
    }

    public void setmCommentsBean(WorkerCircleEntity.CommentsListBean mCommentsBean) {
        this.mCommentsBean = mCommentsBean;
    }

    public CommentConfig getmCommentConfig() {
        return mCommentConfig;
    }

    public void setmCommentConfig(CommentConfig mCommentConfig) {
        this.mCommentConfig = mCommentConfig;
    }

    public FromWhere getType() {
        return type;
    }

    public void setType(FromWhere type) {
        this.type = type;
    }

    public enum FromWhere {
        List("list"),
        Detail("detail");

        /**
         * Holds the lowercase label given to each constant; nothing in this enum reads it back.
         */
        private String value;

        private FromWhere(String value) {
            this.value = value;
        }
    }
}
