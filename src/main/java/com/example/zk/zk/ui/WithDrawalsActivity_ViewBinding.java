/*
 * Binds WithDrawalsActivity's views. The constructor looks up each required view in the source,
 * casts it into the matching activity field and attaches a DebouncingOnClickListener to four
 * clickable views. All four listeners forward to target.onViewClicked, which switches on the view
 * id. unbind reverses this: it nulls the fields, detaches and forgets the listened views, then
 * clears target. Because target is cleared, calling unbind a second time throws.
 */
package com.example.zk.zk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class WithDrawalsActivity_ViewBinding<T extends WithDrawalsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared".
   */
  protected T target;

  /**
   * Each of these four fields keeps one clickable view so unbind can detach its listener.
   */
  private View view2131755526;

  private View view2131755530;

  private View view2131755325;

  private View view2131755525;

  public WithDrawalsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    view2131755526 = view;
    // The debouncing listener ignores further clicks until its re-enable has been posted on the
    // main thread, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call, and no reference to them is
    // kept.
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.bar_right_tv, "field 'barRightTv' and method 'onViewClicked'");
    target.barRightTv = finder.castView(view, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    view2131755530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_withdrawals, "field 'btnWithdrawals' and method 'onViewClicked'");
    target.btnWithdrawals = finder.castView(view, R.id.btn_withdrawals, "field 'btnWithdrawals'", Button.class);
    view2131755325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lin_return has no activity field; only its view is kept, for detaching the listener.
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
    // A second unbind, or one after target was cleared, fails here before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.tvCost = null;
    target.btnWithdrawals = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer hold the activity.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755530.setOnClickListener(null);
    view2131755530 = null;
    view2131755325.setOnClickListener(null);
    view2131755325 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;

    this.target = null;
  }
}
