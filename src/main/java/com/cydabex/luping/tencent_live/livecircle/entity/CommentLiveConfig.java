package com.cydabex.luping.tencent_live.livecircle.entity;

/**
 * Where a live-circle comment box was opened from: the post's index in the data list (circlePosition), the
 * adapter row (mListPosition), the tapped comment's row inside the post (commentPosition), and
 * whether it is a comment on the post or a reply to a comment.
 */
public class CommentLiveConfig {

    public enum Type {
        PUBLIC("public"), REPLY("reply");

        private String value;

        private Type(String value) {
            this.value = value;
        }
    }

    public int circlePosition = -1;
    public int commentPosition = -1;
    public int mListPosition = -1;
    public Type commentType;

    public CommentLiveConfig() {
    }

    @Override
    public String toString() {
        return "circlePosition = " + circlePosition
                + "; commentPosition = " + commentPosition
                + "; mListPosition = " + mListPosition
                + "; commentType ＝ " + commentType;
    }
}
