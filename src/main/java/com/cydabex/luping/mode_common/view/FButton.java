/*
 * Builds a rounded, flat button background in code. setButtonColor makes a normal drawable in the
 * given colour and a pressed one darkened by darker. It installs both as a state list that
 * replaces any background set in XML.
 */
package com.cydabex.luping.mode_common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 扁平按钮：圆角纯色背景，按下时颜色加深。颜色由 setButtonColor 设置。
 */
public class FButton extends AppCompatButton {

    private int mCornerRadius;

    public FButton(Context context) {
        this(context, null);
    }

    public FButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public FButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius must be set before setButtonColor below, which reads it. For example, 4 dp at
        // density 3 gives 12 px.
        mCornerRadius = (int) (4 * getResources().getDisplayMetrics().density);
        setTextColor(Color.WHITE);
        setButtonColor(Color.parseColor("#1E88E5"));
    }

    public void setButtonColor(int buttonColor) {
        StateListDrawable background = new StateListDrawable();
        // The pressed state is added first, because a StateListDrawable uses the first entry that
        // matches, and the empty state set matches every state.
        background.addState(new int[]{android.R.attr.state_pressed}, createDrawable(darker(buttonColor)));
        background.addState(new int[]{}, createDrawable(buttonColor));
        setBackground(background);
    }

    private GradientDrawable createDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(mCornerRadius);
        return drawable;
    }

    private static int darker(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales the HSV brightness by 0.8, so a value of 1.0 becomes 0.8. Hue, saturation and the
        // original alpha are kept.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
