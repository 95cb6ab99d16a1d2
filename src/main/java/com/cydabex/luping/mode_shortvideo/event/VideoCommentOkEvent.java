/*
 * Event carrying a video's comment count, passed in at construction and changeable through the
 * setter.
 */
package com.cydabex.luping.mode_shortvideo.event;

public class VideoCommentOkEvent {

    int CommentCount;

    public VideoCommentOkEvent(int CommentCount){
        this.CommentCount = CommentCount;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }
}
