/*
 * A title bar view that inflates a layout with a left image, a title, a right text and a right
 * image, then applies the title, its colours and the right icon from XML attributes. All three
 * constructors funnel into init, which must finish before any public setter runs because the
 * setters use the child views it looks up. After the attributes are parsed, the bar background is
 * forced to a fixed colour, which only setTitleBackgroundColor can later change. The public
 * methods attach click listeners to the left image and the right text, and change the title or the
 * left image.
 */
package com.tencent.qcloud.tim.uikit.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;

public class TitleBar extends RelativeLayout {
    private ImageView ivLeft;
    private TextView tvText;
    private ImageView imageViewRight;
    private TextView tvTextRight;
    private LinearLayout layout_app_title;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation and view lookup happen here, which every constructor reaches. The
        // one-argument constructor reaches this with null attrs.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_title, this);
        layout_app_title = findViewById(R.id.layout_app_title);
        ivLeft = findViewById(R.id.title_bar_iv);
        tvText = findViewById(R.id.tv_title_bar);
        tvTextRight = findViewById(R.id.tv_title_right);
        imageViewRight = findViewById(R.id.title_bar_right);
        // The XML attributes set the text and icons but not the background, so the fixed colour on
        // the next line applies whether or not attrs were given.
        parseStyle(context, attrs);
        layout_app_title.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    private void parseStyle(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.titleView);

            final String title = ta.getString(R.styleable.titleView_title);
            // When the attribute is absent, this default colour is used, so the title always gets
            // an explicit text colour.
            final int titleColor = ta.getColor(R.styleable.titleView_titleColor, Color.parseColor("#161616"));

            final String titleright = ta.getString(R.styleable.titleView_title_right);
            // -1 marks that the attribute is missing; in that case the right image keeps whatever
            // source the layout gave it.
            final int ImRightImage = ta.getResourceId(R.styleable.titleView_imRight, -1);
            final int titlerightTextColor = ta.getColor(R.styleable.titleView_title_right_color, Color.parseColor("#161616"));
            if (ImRightImage != -1) {
                imageViewRight.setImageResource(ImRightImage);
            }
            if (title != null) {
                tvText.setText(title);
            }
            // Colours are applied even when no text attribute exists, so layout-supplied text
            // still takes the default colour.
            tvText.setTextColor(titleColor);
            tvTextRight.setTextColor(titlerightTextColor);
            if (titleright != null) {
                tvTextRight.setText(titleright);
            }
            // Returns the TypedArray to the system pool once every value has been read.
            ta.recycle();
        }
    }

    public void setOnLeftClickListener(OnClickListener onClickListener) {
        ivLeft.setOnClickListener(onClickListener);
    }

    public void setOnRightClickListener(OnClickListener onClickListener) {
        // The listener goes on the right text view, not on the right image view.
        tvTextRight.setOnClickListener(onClickListener);
    }

    public void setTitleText(String text) {
        tvText.setText(text);
    }

    public String getTitleText() {
        // Whitespace is trimmed from both ends, so a title of " Chat " is returned as "Chat".
        return tvText.getText().toString().trim();
    }

    public void setTitleBackgroundColor(int color) {
        layout_app_title.setBackgroundColor(color);
    }

    /**
     * Despite the name, this takes a drawable resource id and replaces the left image rather than
     * a background.
     */
    public void setLeftBackgroundColor(int id) {
        ivLeft.setImageResource(id);
    }
}
