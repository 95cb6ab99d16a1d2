/*
 * Sliding-window rate limiter: after init(counts, seconds), canTrigger() allows at most counts
 * calls within any span of that many seconds. It keeps the timestamps of allowed calls, oldest
 * first.
 */
package com.cydabex.luping.tencent_live.wedget.like;

import java.util.LinkedList;

/**
 * 频率控制：seconds 秒内最多允许 counts 次
 */
public class TCFrequeControl {
    private int mCounts;
    private long mSpanMillis;
    private final LinkedList<Long> mTriggerTimes = new LinkedList<>();

    /**
     * @param counts  时间段内允许的次数
     * @param seconds 时间段（秒）
     */
    public void init(int counts, int seconds) {
        mCounts = counts;
        // The long literal keeps the product from overflowing int for large spans.
        mSpanMillis = seconds * 1000L;
        mTriggerTimes.clear();
    }

    /**
     * 这一次是否允许（允许时记下这一次）
     */
    public boolean canTrigger() {
        long now = System.currentTimeMillis();
        // Drops timestamps at least one span old. Example: counts 3, seconds 1, allowed calls at
        // 0, 100 and 200 ms, a call at 1000 ms evicts the 0 ms entry and is allowed.
        while (!mTriggerTimes.isEmpty() && now - mTriggerTimes.getFirst() >= mSpanMillis) {
            mTriggerTimes.removeFirst();
        }
        // Before init() mCounts is 0, so every call is refused.
        if (mTriggerTimes.size() < mCounts) {
            mTriggerTimes.addLast(now);
            return true;
        }
        return false;
    }
}
