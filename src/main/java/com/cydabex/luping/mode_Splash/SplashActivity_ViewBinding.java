/*
 * Finds the splash layout's version text, progress bar and background layout in a root view and
 * assigns them to SplashActivity's fields; ButterKnife.bind(this) in SplashActivity resolves to
 * this class. unbind must follow construction, clears those fields and throws if called a second
 * time.
 */
package com.cydabex.luping.mode_Splash;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * The decor view root requires the content view to be set first.
   */
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mLayoutSplashBg = Utils.findRequiredViewAsType(source, R.id.layout_splash_bg, "field 'mLayoutSplashBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mProgressBar = null;
    target.mLayoutSplashBg = null;
  }
}
