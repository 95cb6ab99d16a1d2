/*
 * Connects ImageEnlargeActivity to its views. The constructor looks up img_photo and img_content
 * under the source view and stores img_photo in imgPhoto. It sends clicks on both views to
 * onViewClicked through DebouncingOnClickListener, which ignores rapid repeat clicks. unbind
 * undoes all of this and works only once; a second call throws IllegalStateException.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class ImageEnlargeActivity_ViewBinding implements Unbinder {
  private ImageEnlargeActivity target;

  private View view7f0a02eb;

  private View view7f0a02cd;

  @UiThread
  public ImageEnlargeActivity_ViewBinding(ImageEnlargeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set with
    // setContentView for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageEnlargeActivity_ViewBinding(final ImageEnlargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not found, and the quoted text
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onViewClicked'");
    target.imgPhoto = Utils.castView(view, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    view7f0a02eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_content, "method 'onViewClicked'");
    view7f0a02cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageEnlargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;

    // Listeners are removed through these saved view references, because the activity keeps no
    // field for img_content.
    view7f0a02eb.setOnClickListener(null);
    view7f0a02eb = null;
    view7f0a02cd.setOnClickListener(null);
    view7f0a02cd = null;
  }
}
