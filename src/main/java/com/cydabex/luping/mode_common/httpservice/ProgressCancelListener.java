/*
 * Declares one callback with no arguments for cancelling a progress display.
 */
package com.cydabex.luping.mode_common.httpservice;

/**
 * 取消进度条
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
