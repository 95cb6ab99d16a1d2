/*
 * Callback interface that receives a single int position when a span is clicked.
 */
package com.cydabex.luping.mode7_circle.spannable;

public interface ISpanClick {

    void onClick(int position);
}
