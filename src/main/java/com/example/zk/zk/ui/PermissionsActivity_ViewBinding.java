/*
 * Connects PermissionsActivity's layout to its fields and its click handler. The constructor finds
 * each view by id, casts it and stores it on the target. It gives five clickable views a
 * debouncing listener that forwards to onViewClicked. unbind later clears those fields and
 * listeners. One binding serves one activity instance and can be unbound only once.
 */
package com.example.zk.zk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class PermissionsActivity_ViewBinding<T extends PermissionsActivity> implements Unbinder {
  protected T target;

  /**
   * Clicked views are kept here, including those with no matching field on the target, so that
   * unbind can detach their listeners.
   */
  private View barArrowImgView;

  private View linReturnView;

  private View linWrView;

  private View linCardView;

  private View linVideoView;

  public PermissionsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the id is missing from the
    // layout or the view has the wrong type. Finding a required view fails in that case rather
    // than returning null.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    barArrowImgView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on a row reaches
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.lin_return, "field 'linReturn' and method 'onViewClicked'");
    target.linReturn = finder.castView(view, R.id.lin_return, "field 'linReturn'", LinearLayout.class);
    linReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    target.barRightTv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    target.tvWrSwitch = finder.findRequiredViewAsType(source, R.id.tv_wr_switch, "field 'tvWrSwitch'", TextView.class);
    target.tvCardSwitch = finder.findRequiredViewAsType(source, R.id.tv_card_switch, "field 'tvCardSwitch'", TextView.class);
    target.tvVideo = finder.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    // lin_wr, lin_card and lin_video have no field on the activity. Only their listener is bound
    // here, and the view is stored just for unbinding.
    view = finder.findRequiredView(source, R.id.lin_wr, "method 'onViewClicked'");
    linWrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_card, "method 'onViewClicked'");
    linCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_video, "method 'onViewClicked'");
    linVideoView = view;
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
    // target is cleared at the end of unbind, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barArrowImg = null;
    target.barLeftTv = null;
    target.linReturn = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.tvWrSwitch = null;
    target.tvCardSwitch = null;
    target.tvVideo = null;

    barArrowImgView.setOnClickListener(null);
    barArrowImgView = null;
    linReturnView.setOnClickListener(null);
    linReturnView = null;
    linWrView.setOnClickListener(null);
    linWrView = null;
    linCardView.setOnClickListener(null);
    linCardView = null;
    linVideoView.setOnClickListener(null);
    linVideoView = null;

    this.target = null;
  }
}
