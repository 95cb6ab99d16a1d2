/*
 * Shows one full-size image inside the pager viewer. newInstance stores the URL in the arguments
 * bundle and onCreate reads it back. onCreateView inflates the layout and makes a tap on the image
 * finish the hosting activity. onActivityCreated then starts the Glide load with the progress bar
 * visible until the load succeeds or fails. The load uses the views found in onCreateView, so it
 * has to run after that call.
 */
package com.cydabex.luping.mode7_circle.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.util.ToastUtil;

/**
 * 单张大图：加载时显示进度，点图片关闭查看器
 */
public class ImageDetailFragment extends Fragment {
    /**
     * Stays null when the fragment was created without arguments.
     */
    private String mImageUrl;
    private ImageView mImageView;
    private ProgressBar progressBar;

    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        // The URL travels in the arguments bundle under "url" rather than only in a field, so the
        // framework can hand it back when it re-creates the fragment. onCreate reads the same key.
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        mImageView = (ImageView) v.findViewById(R.id.image);
        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, so a tap that arrives late
                // does nothing instead of crashing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shown before the request starts, and hidden again by whichever listener callback fires.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(this).load(mImageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                ToastUtil.toastShort("图片加载失败");
                // Returning false leaves Glide to update the target as it normally would.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(mImageView);
    }
}
