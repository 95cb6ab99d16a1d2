/*
 * Builds a reusable title bar by inflating a layout into itself and caching its container, left
 * icon, title text, right text and right icon. Construction inflates first, looks up the child
 * views, applies the XML attributes, then paints the container white. Callers can later change the
 * title, background and left icon, and attach click handlers to the left icon and right text.
 */
package com.cydabex.luping.mode_common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydabex.luping.R;

/**
 * 标题导航
 */
public class TitleBar extends RelativeLayout {
    private LinearLayout layout_app_title;
    private ImageView ivLeft;
    private TextView tvText;
    private TextView tvTextRight;
    private ImageView imageViewRight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation and view lookup happen here, which every constructor reaches; the
        // one-argument constructor reaches this with null attrs.
        init(context, attrs);
    }


    /**
     * 初始化布局,以及导航栏四个控件
     */
    private void init(Context context, AttributeSet attrs) {

        // Passing this as root attaches the inflated children to this view, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_title, this);

        this.layout_app_title = (LinearLayout) findViewById(R.id.layout_app_title);
        this.ivLeft = (ImageView) findViewById(R.id.title_bar_iv);
        this.tvText = (TextView) findViewById(R.id.tv_title_bar);
        tvTextRight = (TextView) findViewById(R.id.tv_title_right);
        imageViewRight = (ImageView) findViewById(R.id.title_bar_right);

        //读取style
        parseStyle(context, attrs);

        //设置起始颜色
        layout_app_title.setBackgroundColor(Color.parseColor("#FFFFFF"));

    }

    /**
     * 读取style中自定义属性
     */
    private void parseStyle(Context context, AttributeSet attrs) {
        // A null attrs comes from the one-argument constructor, and the inflated layout then keeps
        // its own defaults.
        if (attrs == null) return;

        //获得并设置属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.titleView);

        // The indices are positions in the titleView styleable array, so reordering its attributes
        // shifts what each read returns.
        String text = ta.getString(1);
        int textColor = ta.getColor(2, Color.parseColor("#ffffff"));


        String rightText = ta.getString(4);
        // -1 marks an absent attribute and is checked before the image is set.
        int rightIcon = ta.getResourceId(0, -1);
        int rightTextColor = ta.getColor(5, Color.parseColor("#ffffff"));


        //右侧图标使用
        if (-1 != rightIcon) {
            imageViewRight.setImageResource(rightIcon);
        }


        //设置导航栏中控件属性
        //标题
        if (text != null)
            this.tvText.setText(text);
        // The text color is set even when no attribute is given, so the white default replaces the
        // layout's own color.
        this.tvText.setTextColor(textColor);


        //右侧文字
        tvTextRight.setTextColor(rightTextColor);
        // The right text is replaced only when the attribute is present.
        if (null != rightText) {
            tvTextRight.setText(rightText);
        }


        //回收资源
        ta.recycle();

    }

    //在左侧返回图标监听单击事件
    public void setOnLeftClickListener(View.OnClickListener onClickListener) {
        ivLeft.setOnClickListener(onClickListener);
    }
    //在右侧文字处监听单击事件
    public void setOnRightClickListener(View.OnClickListener onClickListener) {
        // Only the right text gets this listener; the right icon gets none.
        tvTextRight.setOnClickListener(onClickListener);
    }


    public void setTitleText(String text) {
        this.tvText.setText(text);
    }

    public String getTitleText() {
        // The result is trimmed, so a title of " Home " returns "Home".
        return this.tvText.getText().toString().trim();
    }

    /**
     * @param color 使用Color.parseColor("#FFFFFF")
     */

    public void setTitleBackgroundColor(int color) {
        layout_app_title.setBackgroundColor(color);
    }

    /**
     * @param iconId 左侧图标资源id
     */
    public void setLeftBackgroundColor(int iconId) {
        // Despite the name, this sets the left icon's image resource rather than a background
        // color.
        ivLeft.setImageResource(iconId);
    }


}
