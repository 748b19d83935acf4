/*
 * Connects MyZhuanZhen3Activity's layout views to its fields and its click handler through
 * ButterKnife's Finder, and later undoes that. The constructor looks up each required view in
 * source and stores it in the matching target field. For three clickable views it attaches a
 * listener that forwards to target.onViewClicked and keeps the view in a private field. unbind
 * clears the target fields, detaches those listeners and drops target, so it can run only once.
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

public class MyZhuanZhen3Activity_ViewBinding<T extends MyZhuanZhen3Activity> implements Unbinder {
  /**
   * Holds the activity from the constructor until unbind; null means the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * Keeps the clicked view so unbind can detach its listener.
   */
  private View view2131755526;

  private View view2131755529;

  private View view2131755525;

  /**
   * Each findRequired call fails if source has no view with that id, and each description string
   * names the field or method for that error, so an id removed from the layout fails here rather
   * than later.
   */
  public MyZhuanZhen3Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is found once as a plain View and then cast, because the field needs the typed
    // ImageView and the listener code needs the View.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    view2131755526 = view;
    // All three listeners call the same onViewClicked with the clicked view, so the activity must
    // tell the views apart itself; the debouncing listener drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barRightTv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    target.tltitle = finder.findRequiredViewAsType(source, R.id.tltitle, "field 'tltitle'", TabLayout.class);
    target.viewpage = finder.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    // lin_return has no field in the activity, so this private reference is the only thing that
    // lets unbind reach it.
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    view2131755525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.tltitle = null;
    target.viewpage = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous classes.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755529.setOnClickListener(null);
    view2131755529 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;

    // Clearing target last is what makes the check at the top reject a later call.
    this.target = null;
  }
}
