/*
 * Lays children out left to right, wrapping to a new row when the next child would pass the
 * available width. onMeasure measures every child and then calls compute, which walks the children
 * in order, stores each child's final bounds as a Rect in that child's tag and returns the size it
 * needs. onLayout only reads those tags back, so measuring must run before layout, and children's
 * tags are taken over for this purpose. Inflated children get MarginLayoutParams from
 * generateLayoutParams.
 */
package com.cydabex.luping.mode_common.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int wVals = MeasureSpec.getSize(widthMeasureSpec); //拿到宽的数值
        //根据父容器的宽度计算所有child的摆放位置，并得到所需的总宽高 key:allChildWidth allChildHeight
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hVals = MeasureSpec.getSize(heightMeasureSpec);

        // Only the right padding is subtracted here; the left padding is applied by starting each
        // row at getPaddingLeft.
        Map<String, Integer> layoutMap = compute(wVals - getPaddingRight());
        int wNum = 0;
        // For each axis, EXACTLY uses the given size, AT_MOST uses the computed content size, and
        // UNSPECIFIED leaves 0.
        if (wMode != MeasureSpec.EXACTLY) {
            if (wMode == MeasureSpec.AT_MOST) {
                wNum = layoutMap.get("allChildWidth");
            }
        } else {
            wNum = wVals;
        }

        int hNum = 0;
        if (hMode != MeasureSpec.EXACTLY) {
            if (hMode == MeasureSpec.AT_MOST) {
                hNum = layoutMap.get("allChildHeight");
            }
        } else {
            hNum = hVals;
        }

        setMeasuredDimension(wNum, hNum);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // This reads the Rect that compute stored during measure, and its coordinates are
            // already relative to this view, so l and t are not added.
            Rect rectAtPosition = (Rect) getChildAt(i).getTag();
            child.layout(rectAtPosition.left, rectAtPosition.top, rectAtPosition.right, rectAtPosition.bottom); //指定child摆放在哪里
        }
    }

    /**
     * 计算所有的View摆放的位置 同时告知自己需要有多大
     *
     * @param want 最大宽度
     */
    private Map<String, Integer> compute(int want) {
        Map<String, Integer> map = new HashMap<>();
        int allViewTop = getPaddingTop(); //开始的位置向下延
        int allViewLeft = getPaddingLeft(); //开始的位置向左延
        int tempLinHight = 0;//每行的高度
        boolean onLine = true;//是否只有一行
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i); //摆放child 处理child
            int childWidth = child.getMeasuredWidth(); //child 自己的宽和高
            int childHight = child.getMeasuredHeight(); //child 自己的宽和高
            // Each child must carry MarginLayoutParams for this cast.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //这里是考虑上外边距
            childWidth = childWidth + lp.leftMargin + lp.rightMargin;
            childHight = childHight + lp.topMargin + lp.bottomMargin;
            tempLinHight = Math.max(tempLinHight, childHight);//这里是同一行取最大的高 (每一行的高度都是不一样的 但是又要放在同一行)
            // Wrap example: with want 300, left padding 10 and three children 100 wide, the third
            // gives 210 + 100 > 300 and moves to the next row.
            if (allViewLeft + childWidth > want) { //决定child放在哪里，并记录下child的位置
                allViewLeft = getPaddingLeft();
                //换行
                allViewTop = allViewTop + tempLinHight;
                // The new row's height restarts at the wrapping child's height, replacing the
                // maximum already taken above.
                tempLinHight = childHight;
                onLine = false;
            }
            //横向排列
            allViewLeft += childWidth;
            //先存一下child的位置
            Rect rect = new Rect(allViewLeft - childWidth + lp.leftMargin, allViewTop + lp.topMargin, allViewLeft - lp.rightMargin, allViewTop + childHight - lp.bottomMargin);
            child.setTag(rect);
        }
        // A single row reports its real right edge, which includes the left padding but not the
        // right padding; once any child has wrapped, the full limit is reported.
        if (onLine) {
            map.put("allChildWidth", allViewLeft);
        } else {
            map.put("allChildWidth", want);
        }

        // Height is the top of the last row plus that row's height plus the bottom padding, so
        // with no children it is just the top and bottom paddings.
        map.put("allChildHeight", allViewTop + tempLinHight + getPaddingBottom());
        return map;
    }


}
