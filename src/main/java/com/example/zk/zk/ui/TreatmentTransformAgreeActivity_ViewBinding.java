/*
 * Fills seven view fields of the target from source through the Finder and hooks five clickable
 * views to target.onViewClicked, remembering each clickable view in a field of its own. unbind()
 * must follow construction exactly once: it nulls the seven target fields, detaches the five
 * listeners and then drops the target, so later calls throw.
 */
package com.example.zk.zk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

/**
 * Binds the views and click listeners of a {@link TreatmentTransformAgreeActivity}; {@link #unbind()}
 * clears them again.
 */
public class TreatmentTransformAgreeActivity_ViewBinding<T extends TreatmentTransformAgreeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  protected T target;

  private View barArrowImgView;

  private View linReturnView;

  /**
   * The start and end rows have no field in the activity, so only this class holds them, for
   * unbind.
   */
  private View linSelectStartTimeView;

  private View linSelectEndTimeView;

  private View btnOkView;

  public TreatmentTransformAgreeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back arrow is both a field and a click source, so it is found once with
    // findRequiredView, then cast separately.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    barArrowImgView = view;
    // Each listener captures target, so unbind must remove it to free the activity.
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
    // Throws with the field name if the layout lacks the view or it is not a TextView.
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    linReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click handler uses this row; no activity field is set.
    view = finder.findRequiredView(source, R.id.lin_select_start_time, "method 'onViewClicked'");
    linSelectStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_select_end_time, "method 'onViewClicked'");
    linSelectEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The OK button's clicks go to the same onViewClicked as the rows above; the method
    // distinguishes them by the view argument.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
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
    // Guards against a double unbind, which would otherwise fail on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared before listeners; the local fields below still hold the views, so the
    // order is harmless.
    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    barArrowImgView.setOnClickListener(null);
    barArrowImgView = null;
    linReturnView.setOnClickListener(null);
    linReturnView = null;
    linSelectStartTimeView.setOnClickListener(null);
    linSelectStartTimeView = null;
    linSelectEndTimeView.setOnClickListener(null);
    linSelectEndTimeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    // From here on the binding is spent; a new instance is needed to bind again.
    this.target = null;
  }
}
