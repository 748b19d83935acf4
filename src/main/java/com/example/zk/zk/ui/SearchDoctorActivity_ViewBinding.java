/*
 * Connects SearchDoctorActivity's fields to views found in the given source and routes clicks to
 * its onViewClicked. The constructor looks up each required view, fails if one is missing or of
 * the wrong type, and attaches debounced click listeners to bar_arrow_img, iv_search_close and
 * lin_return. unbind reverses this: it nulls the activity's view fields, detaches the three
 * listeners and drops the target, so a second call throws IllegalStateException.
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

public class SearchDoctorActivity_ViewBinding<T extends SearchDoctorActivity> implements Unbinder {
  protected T target;

  /**
   * These three views carry click listeners and are kept only so unbind can detach them.
   */
  private View barArrowImgView;

  private View ivSearchCloseView;

  private View linReturnView;

  public SearchDoctorActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised if the view is absent.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    barArrowImgView = view;
    // Debounced, so a rapid second tap is dropped before it reaches onViewClicked.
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
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rcDoctorClass = finder.findRequiredViewAsType(source, R.id.rc_doctor_class, "field 'rcDoctorClass'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_search_close, "field 'iv_search_close' and method 'onViewClicked'");
    target.iv_search_close = finder.castView(view, R.id.iv_search_close, "field 'iv_search_close'", ImageView.class);
    ivSearchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lin_return has no field in the activity; only its listener is bound.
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
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.etSearch = null;
    target.rcDoctorClass = null;
    target.iv_search_close = null;

    // Listeners are removed so the views stop referencing the activity through them.
    barArrowImgView.setOnClickListener(null);
    barArrowImgView = null;
    ivSearchCloseView.setOnClickListener(null);
    ivSearchCloseView = null;
    linReturnView.setOnClickListener(null);
    linReturnView = null;

    this.target = null;
  }
}
