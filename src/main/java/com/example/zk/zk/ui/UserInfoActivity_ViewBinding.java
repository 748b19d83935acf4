/*
 * Binds a profile-style layout to its activity: the constructor finds ten views for the target's
 * fields and registers the same click handler, target.onViewClicked, on six views, one of which is
 * also a field. Lookups go through the Finder, which throws when a view is missing or of the wrong
 * type, so a layout change surfaces at bind time. unbind() must be called once, after the
 * constructor; it clears the target's fields and every listener set here, then nulls target so a
 * repeat call throws.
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
 * Binds the views and click listeners of a {@link UserInfoActivity}; {@link #unbind()} clears them again.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * The bound activity; each listener below captures it, and unbind sets this to null.
   */
  protected T target;

  private View barArrowImgView;

  private View linReturnView;

  /**
   * The four rows lin_cost, lin_curric, lin_problem and lin_set are clickable only; these fields
   * exist so unbind can find them.
   */
  private View linCostView;

  private View linCurricView;

  private View linProblemView;

  private View linSetView;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string ends up in the exception message if the view is missing.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    barArrowImgView = view;
    // Clicks are debounced by the library's listener before reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    // Text and image views filled by the activity; they get no listener.
    target.ivUserImg = finder.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPosition = finder.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
    target.tvUserState = finder.findRequiredViewAsType(source, R.id.tv_user_state, "field 'tvUserState'", TextView.class);
    target.tvUserInfo = finder.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvCost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    // Return row: found by id only, since the activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    linReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining row uses the same lookup-store-listen steps; a new row needs a matching field
    // and a line in unbind.
    view = finder.findRequiredView(source, R.id.lin_cost, "method 'onViewClicked'");
    linCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_curric, "method 'onViewClicked'");
    linCurricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_problem, "method 'onViewClicked'");
    linProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_set, "method 'onViewClicked'");
    linSetView = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The order of the ten nulls follows the constructor; all must be cleared or the activity
    // keeps its views.
    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.ivUserImg = null;
    target.tvUserName = null;
    target.tvUserPosition = null;
    target.tvUserState = null;
    target.tvUserInfo = null;
    target.tvCost = null;

    // Clearing each listener removes the view's link back to the activity through the captured
    // target.
    barArrowImgView.setOnClickListener(null);
    barArrowImgView = null;
    linReturnView.setOnClickListener(null);
    linReturnView = null;
    linCostView.setOnClickListener(null);
    linCostView = null;
    linCurricView.setOnClickListener(null);
    linCurricView = null;
    linProblemView.setOnClickListener(null);
    linProblemView = null;
    linSetView.setOnClickListener(null);
    linSetView = null;

    // Nulled only after every view has been released.
    this.target = null;
  }
}
