/*
 * Finds the bottom tab bar views of a MainFragmentActivity inside a view tree and stores them in
 * the activity's fields. It sends clicks on the five tab layouts to the activity's onBtnClick.
 * Every lookup is required, so building this object fails if an id is missing or a view has the
 * wrong type. The activity's layout must therefore be in place first. unbind reverses the work: it
 * nulls each field on the activity, removes the five click listeners and clears its own target, so
 * a second call throws.
 */
package com.cydabex.luping.mode_Splash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;

public class MainFragmentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set to null by unbind, and unbind checks that null to spot
   * a repeated call.
   */
  private MainFragmentActivity target;

  /**
   * Holds the home tab layout so that unbind can still remove its click listener after the
   * activity's own field has been nulled.
   */
  private View view7f0a03de;

  /**
   * Holds the news tab layout for the same reason. The next three fields do the same for the
   * find-work, activities and my tab layouts.
   */
  private View view7f0a03e0;

  private View view7f0a03dd;

  private View view7f0a03dc;

  private View view7f0a03df;

  public MainFragmentActivity_ViewBinding(MainFragmentActivity target) {
    // Uses the window's decor view as the root to search, so any id in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MainFragmentActivity_ViewBinding(final MainFragmentActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message when the id is absent or the cast
    // fails. A clickable layout is kept both in the activity's field and in a field here.
    view = Utils.findRequiredView(source, R.id.layout_mode_home, "field 'layout_mode_home' and method 'onBtnClick'");
    target.layout_mode_home = Utils.castView(view, R.id.layout_mode_home, "field 'layout_mode_home'", LinearLayout.class);
    view7f0a03de = view;
    // The debouncing listener folds rapid repeated taps into one call. All five tabs call the same
    // onBtnClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.img_mode_home = Utils.findRequiredViewAsType(source, R.id.img_mode_home, "field 'img_mode_home'", ImageView.class);
    target.tv_mode_home = Utils.findRequiredViewAsType(source, R.id.tv_mode_home, "field 'tv_mode_home'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_mode_news, "field 'layout_mode_news' and method 'onBtnClick'");
    target.layout_mode_news = Utils.castView(view, R.id.layout_mode_news, "field 'layout_mode_news'", LinearLayout.class);
    view7f0a03e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.img_mode_news = Utils.findRequiredViewAsType(source, R.id.img_mode_news, "field 'img_mode_news'", ImageView.class);
    target.tv_mode_news = Utils.findRequiredViewAsType(source, R.id.tv_mode_news, "field 'tv_mode_news'", TextView.class);
    target.tv_noread = Utils.findRequiredViewAsType(source, R.id.tv_noread, "field 'tv_noread'", UnreadCountTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_mode_find_work, "field 'layout_mode_find_work' and method 'onBtnClick'");
    target.layout_mode_find_work = Utils.castView(view, R.id.layout_mode_find_work, "field 'layout_mode_find_work'", LinearLayout.class);
    view7f0a03dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.img_mode_find_work = Utils.findRequiredViewAsType(source, R.id.img_mode_find_work, "field 'img_mode_find_work'", ImageView.class);
    target.tv_mode_find_work = Utils.findRequiredViewAsType(source, R.id.tv_mode_find_work, "field 'tv_mode_find_work'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_mode_activities, "field 'layout_mode_activities' and method 'onBtnClick'");
    target.layout_mode_activities = Utils.castView(view, R.id.layout_mode_activities, "field 'layout_mode_activities'", LinearLayout.class);
    view7f0a03dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.img_mode_activities = Utils.findRequiredViewAsType(source, R.id.img_mode_activities, "field 'img_mode_activities'", ImageView.class);
    target.tv_mode_activities = Utils.findRequiredViewAsType(source, R.id.tv_mode_activities, "field 'tv_mode_activities'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_mode_my, "field 'layout_mode_my' and method 'onBtnClick'");
    target.layout_mode_my = Utils.castView(view, R.id.layout_mode_my, "field 'layout_mode_my'", LinearLayout.class);
    view7f0a03df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.img_mode_my = Utils.findRequiredViewAsType(source, R.id.img_mode_my, "field 'img_mode_my'", ImageView.class);
    target.tv_mode_my = Utils.findRequiredViewAsType(source, R.id.tv_mode_my, "field 'tv_mode_my'", TextView.class);
    // The field name differs from the id it is bound to, so searching the layout for "bottomBar"
    // will not find this view.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.rg, "field 'bottomBar'", LinearLayout.class);
    target.tabmaincontent = Utils.findRequiredViewAsType(source, R.id.tab_main_content, "field 'tabmaincontent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainFragmentActivity target = this.target;
    // Clearing target right after this check is what makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_mode_home = null;
    target.img_mode_home = null;
    target.tv_mode_home = null;
    target.layout_mode_news = null;
    target.img_mode_news = null;
    target.tv_mode_news = null;
    target.tv_noread = null;
    target.layout_mode_find_work = null;
    target.img_mode_find_work = null;
    target.tv_mode_find_work = null;
    target.layout_mode_activities = null;
    target.img_mode_activities = null;
    target.tv_mode_activities = null;
    target.layout_mode_my = null;
    target.img_mode_my = null;
    target.tv_mode_my = null;
    target.bottomBar = null;
    target.tabmaincontent = null;

    // Uses the view references kept in this object, because the activity's fields were already set
    // to null above.
    view7f0a03de.setOnClickListener(null);
    view7f0a03de = null;
    view7f0a03e0.setOnClickListener(null);
    view7f0a03e0 = null;
    view7f0a03dd.setOnClickListener(null);
    view7f0a03dd = null;
    view7f0a03dc.setOnClickListener(null);
    view7f0a03dc = null;
    view7f0a03df.setOnClickListener(null);
    view7f0a03df = null;
  }
}
