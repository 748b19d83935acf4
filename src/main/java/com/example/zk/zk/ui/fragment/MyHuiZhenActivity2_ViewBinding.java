/*
 * Binds the views of a MyHuiZhenActivity2 layout to its fields and sends taps on five of them to
 * one onViewClicked method, which must tell them apart by the view it receives. For each clickable
 * view the constructor looks the view up once, casts it to the field's type and keeps the raw View
 * in a private field, so unbind can detach its listener without another lookup. unbind nulls the
 * target's fields, then removes those five listeners, then clears the target.
 */
package com.example.zk.zk.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.R;

public class MyHuiZhenActivity2_ViewBinding<T extends MyHuiZhenActivity2> implements Unbinder {
  protected T target;

  /**
   * These five View fields exist only so unbind can reach the views that carry listeners;
   * lin_illness has one here but no field on the target.
   */
  private View barArrowImgView;

  private View barRightImgView;

  private View linTimeView;

  private View linStateView;

  private View linIllnessView;

  public MyHuiZhenActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One findRequiredView result serves both the field and the listener, so the field and the
    // click handler always refer to the same view; the text names both uses for the error raised
    // when the id is missing.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    barArrowImgView = view;
    // ButterKnife's DebouncingOnClickListener drops further taps until the main thread has run its
    // next posted task, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The argument is the tapped view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.bar_right_img, "field 'barRightImg' and method 'onViewClicked'");
    target.barRightImg = finder.castView(view, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    barRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barRightTv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    target.linTab = finder.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.lin_time, "field 'linTime' and method 'onViewClicked'");
    target.linTime = finder.castView(view, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    linTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTime = finder.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivState = finder.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvIllness = finder.findRequiredViewAsType(source, R.id.tv_illness, "field 'tvIllness'", TextView.class);
    target.ivIlneess = finder.findRequiredViewAsType(source, R.id.iv_ilneess, "field 'ivIlneess'", ImageView.class);
    // The recyclerView field is found under the swipe_target id, not under an id matching its own
    // name.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoad = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoad'", SwipeToLoadLayout.class);
    view = finder.findRequiredView(source, R.id.lin_state, "field 'linState' and method 'onViewClicked'");
    target.linState = finder.castView(view, R.id.lin_state, "field 'linState'", LinearLayout.class);
    linStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lin_illness only gets a click handler; the target has no field for it, so only this binding
    // holds the view.
    view = finder.findRequiredView(source, R.id.lin_illness, "method 'onViewClicked'");
    linIllnessView = view;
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
    // A second unbind throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.linTab = null;
    target.linTime = null;
    target.tvTime = null;
    target.ivTime = null;
    target.tvState = null;
    target.ivState = null;
    target.tvIllness = null;
    target.ivIlneess = null;
    target.recyclerView = null;
    target.swipeToLoad = null;
    target.linState = null;

    // Listeners are removed before the View fields are dropped; otherwise the anonymous handlers,
    // which capture target, would keep calling onViewClicked on the old target after unbind.
    barArrowImgView.setOnClickListener(null);
    barArrowImgView = null;
    barRightImgView.setOnClickListener(null);
    barRightImgView = null;
    linTimeView.setOnClickListener(null);
    linTimeView = null;
    linStateView.setOnClickListener(null);
    linStateView = null;
    linIllnessView.setOnClickListener(null);
    linIllnessView = null;

    this.target = null;
  }
}
