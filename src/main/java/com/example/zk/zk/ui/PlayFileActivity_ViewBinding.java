/*
 * Binds PlayFileActivity's top-bar views to its fields. Clicks on the back arrow and its container
 * go to onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching both listeners. It may be called only once: a second call finds target already null
 * and throws.
 */
package com.example.zk.zk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class PlayFileActivity_ViewBinding<T extends PlayFileActivity> implements Unbinder {
  protected T target;

  private View barArrowImgView;

  private View linReturnView;

  public PlayFileActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    barArrowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    target.barRightTv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    // lin_return has no field on this activity. The view is looked up only to attach the click
    // listener, and it is kept in linReturnView so unbind can remove that listener.
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    linReturnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that reach the activity.
    barArrowImgView.setOnClickListener(null);
    barArrowImgView = null;
    linReturnView.setOnClickListener(null);
    linReturnView = null;

    this.target = null;
  }
}
