/*
 * Generic holder pairing a parent item of type G with a list of children of type S and an expanded
 * flag, so a two-level grouped list can record which groups are open.
 */
package com.cydabex.luping.mode5_my.entity;

import java.util.List;

public class ExpandGroupItemEntity<G,S> {
    private G mParent;
    private List<S> mChildList;
    private boolean mExpand;

    public G getParent() {
        return mParent;
    }

    public void setParent(G mParent) {
        this.mParent = mParent;
    }

    public List<S> getChildList() {
        return mChildList;
    }

    public void setChildList(List<S> mChildList) {
        this.mChildList = mChildList;
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void setExpand(boolean mExpand) {
        this.mExpand = mExpand;
    }
}
