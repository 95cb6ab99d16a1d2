/*
 * Shows one image enlarged: onCreate reads the image URL from the "image_enlarge" intent extra,
 * InitView loads it into imgPhoto with Glide, and a tap on either img_photo or img_content closes
 * the screen.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.BaseActivity;

//点击图片放大
public class ImageEnlargeActivity extends BaseActivity {
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    private String mImageUrl;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_enlarge);
        mImageUrl = getIntent().getStringExtra("image_enlarge");
        mContext = this;
        InitView();
    }

    private void InitView() {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // thumbnail(0.1f) first shows the same image at a tenth of its size while the full one
        // loads, and DiskCacheStrategy.ALL keeps both the original and the resized data in Glide's
        // disk cache.
        Glide.with(mContext).load(mImageUrl).thumbnail(0.1f).apply(requestOptions).into(imgPhoto);
    }

    @OnClick({R.id.img_photo, R.id.img_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_photo:
            case R.id.img_content:
                finish();
                break;
        }

    }
}
