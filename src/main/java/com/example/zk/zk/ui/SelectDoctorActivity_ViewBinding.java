/*
 * Assigns SelectDoctorActivity's bound fields from views found in source and routes clicks on the
 * arrow image and the return layout to the no-argument onViewClicked. The return layout is looked
 * up only to attach its listener, since the activity has no field for it. unbind clears the
 * fields, detaches both listeners and drops the target, so calling it twice throws
 * IllegalStateException.
 */
package com.example.zk.zk.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class SelectDoctorActivity_ViewBinding<T extends SelectDoctorActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the arrow image's click listener.
   */
  private View view2131755526;

  /**
   * Kept so unbind can detach the return layout's listener; no activity field holds this view.
   */
  private View view2131755525;

  public SelectDoctorActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    view2131755526 = view;
    // Debouncing drops a click that arrives while one is still being handled, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    target.barRightTv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rcDoctorClass = finder.findRequiredViewAsType(source, R.id.rc_doctor_class, "field 'rcDoctorClass'", RecyclerView.class);
    // The description names only the method, because this view is required for its click binding
    // alone.
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    view2131755525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.etSearch = null;
    target.rcDoctorClass = null;

    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;

    this.target = null;
  }
}
