/*
 * Finds the activity's bar, tab and pager views in source, stores them on the target's fields, and
 * attaches click listeners that forward to onViewClicked. unbind undoes this a single time: it
 * nulls the fields and the listeners and then the target, so a second call throws.
 */
package com.example.zk.zk.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

/**
 * Holds the three clickable views so unbind can detach their listeners.
 */
public class HuiZhenInvitationActivity_ViewBinding<T extends HuiZhenInvitationActivity> implements Unbinder {
  protected T target;

  private View view2131755526;

  private View view2131755529;

  private View view2131755525;

  /**
   * Each findRequired or cast call fails with its description text if the id is missing or the
   * view has the wrong type, so the layout must contain every id bound here.
   */
  public HuiZhenInvitationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    view2131755526 = view;
    // The debounced listener drops repeat taps that arrive before the main thread re-enables
    // clicks, so a quick burst runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.bar_right_img, "field 'barRightImg' and method 'onViewClicked'");
    target.barRightImg = finder.castView(view, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    view2131755529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.barRightTv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    target.tltitle = finder.findRequiredViewAsType(source, R.id.tltitle, "field 'tltitle'", TabLayout.class);
    target.viewpage = finder.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    // lin_return is bound only for its click and has no field on the activity, so view2131755525
    // is the only reference to it.
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    view2131755525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a second call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.tltitle = null;
    target.viewpage = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755529.setOnClickListener(null);
    view2131755529 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;

    this.target = null;
  }
}
