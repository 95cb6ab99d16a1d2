/*
 * Event object carrying a comment entity, its comment configuration and a FromWhere marker telling
 * which of two screens raised it. The constructor sets all three at once, and the setters allow
 * any of them to be replaced later.
 */
package com.cydabex.luping.mode_shortvideo.event;

import com.cydabex.luping.mode7_circle.entity.CommentConfig;
import com.cydabex.luping.mode_shortvideo.entity.CommentResEntity;

public class CommentVideoEvent {
    CommentResEntity  mCommentsBean;

    CommentConfig  mCommentConfig;

    FromWhere type;

    /**
     * Only two sources exist, List and Detail, each holding a fixed string label set in its
     * constructor.
     */
    public enum  FromWhere {
        List("list"), Detail("detail");
        private String value = "";
        FromWhere(String value){
            this.value = value;
        }
    }

    public CommentResEntity getmCommentsBean() {
        return mCommentsBean;
    }

    public void setmCommentsBean(CommentResEntity mCommentsBean) {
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

    /**
     * Arguments are stored as given, including null, so receivers should check the bean and config
     * before use.
     */
    public CommentVideoEvent(FromWhere type,CommentResEntity mCommentsBean, CommentConfig mCommentConfig){
        this.type = type;
        this.mCommentsBean = mCommentsBean;
        this.mCommentConfig = mCommentConfig;
    }
}
