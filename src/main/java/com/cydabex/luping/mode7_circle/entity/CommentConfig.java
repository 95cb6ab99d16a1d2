package com.cydabex.luping.mode7_circle.entity;

/**
 * Where a comment box was opened from: the post's index in the data list (circlePosition), the
 * adapter row (mListPosition), the tapped comment's row inside the post (commentPosition), and
 * whether it is a comment on the post or a reply to a comment.
 */
public class CommentConfig {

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

    public CommentConfig() {
    }

    @Override
    public String toString() {
        return "circlePosition = " + circlePosition
                + "; commentPosition = " + commentPosition
                + "; mListPosition = " + mListPosition
                + "; commentType ＝ " + commentType;
    }
}
