/*
 * Binds TiXianActivity's title bar, card and balance text views and its amount field through the
 * Finder on source. Taps on the back arrow, lin_return, tv_tx_all and btn_tx are sent to
 * target.onViewClicked, which tells them apart by id. unbind reverses all of this and may run only
 * once.
 */
package com.example.zk.zk.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class TiXianActivity_ViewBinding<T extends TiXianActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected and rejected.
   */
  protected T target;

  private View view2131755526;

  private View view2131755525;

  private View view2131755303;

  private View view2131755217;

  public TiXianActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // bar_arrow_img is both a field and a click source. A single required lookup yields the View,
    // which is cast for the field and also kept for unbinding.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    view2131755526 = view;
    // The debouncing listener ignores taps that come in quick succession, so a rapid double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    target.tvCarNum = finder.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.etCost = finder.findRequiredViewAsType(source, R.id.et_cost, "field 'etCost'", EditText.class);
    target.tvCost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    // lin_return, tv_tx_all and btn_tx have no field on the target. Only this object keeps them,
    // and only so that their listeners can be cleared in unbind.
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    view2131755525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tx_all, "method 'onViewClicked'");
    view2131755303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tx, "method 'onViewClicked'");
    view2131755217 = view;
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
    target.tvCarNum = null;
    target.etCost = null;
    target.tvCost = null;

    // The listeners capture target, so they are detached before target is released.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;
    view2131755303.setOnClickListener(null);
    view2131755303 = null;
    view2131755217.setOnClickListener(null);
    view2131755217 = null;

    this.target = null;
  }
}
