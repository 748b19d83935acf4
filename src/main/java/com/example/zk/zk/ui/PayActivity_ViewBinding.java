/*
 * Connects PayActivity's annotated view fields to views found in source and forwards clicks on
 * nine views to onViewClicked. The constructor resolves each view and assigns its field. For each
 * clickable view it also stores the view in a private field and attaches a debouncing listener.
 * unbind later uses those stored views to detach the listeners and clear the activity's fields.
 * The lin_return and lin_select_app_pay views get a listener but no activity field, and unbind may
 * run only once per binding.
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

/**
 * Binds the views and click listeners of a {@link PayActivity}; {@link #unbind()} clears them again.
 */
public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the marker that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each clickable view is held in one of these fields only so that unbind can remove its
   * listener.
   */
  private View view2131755526;

  private View view2131755243;

  private View view2131755246;

  private View view2131755252;

  private View view2131755254;

  private View view2131755256;

  private View view2131755258;

  private View view2131755525;

  private View view2131755249;

  public PayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the view is absent, and the text names the field and method that
    // needed it; the same view is then cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    view2131755526 = view;
    // The debouncing listener drops rapid repeated clicks and passes the clicked view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call, and no reference to them is
    // kept here.
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    target.barRightTv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    view = finder.findRequiredView(source, R.id.lin_code_wechat, "field 'linCodeWechat' and method 'onViewClicked'");
    target.linCodeWechat = finder.castView(view, R.id.lin_code_wechat, "field 'linCodeWechat'", LinearLayout.class);
    view2131755243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_code_aipay, "field 'linCodeAipay' and method 'onViewClicked'");
    target.linCodeAipay = finder.castView(view, R.id.lin_code_aipay, "field 'linCodeAipay'", LinearLayout.class);
    view2131755246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_jifen, "field 'linJifen' and method 'onViewClicked'");
    target.linJifen = finder.castView(view, R.id.lin_jifen, "field 'linJifen'", LinearLayout.class);
    view2131755252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_aipay, "field 'linAipay' and method 'onViewClicked'");
    target.linAipay = finder.castView(view, R.id.lin_aipay, "field 'linAipay'", LinearLayout.class);
    view2131755254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_wechat, "field 'linWechat' and method 'onViewClicked'");
    target.linWechat = finder.castView(view, R.id.lin_wechat, "field 'linWechat'", LinearLayout.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131755258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivY1 = finder.findRequiredViewAsType(source, R.id.iv_y1, "field 'ivY1'", ImageView.class);
    target.ivWechatCode = finder.findRequiredViewAsType(source, R.id.iv_wechat_code, "field 'ivWechatCode'", ImageView.class);
    target.ivY2 = finder.findRequiredViewAsType(source, R.id.iv_y2, "field 'ivY2'", ImageView.class);
    target.ivAipayCode = finder.findRequiredViewAsType(source, R.id.iv_aipay_code, "field 'ivAipayCode'", ImageView.class);
    target.ivBottomOrUp = finder.findRequiredViewAsType(source, R.id.iv_bottom_or_up, "field 'ivBottomOrUp'", ImageView.class);
    target.ivY3 = finder.findRequiredViewAsType(source, R.id.iv_y3, "field 'ivY3'", ImageView.class);
    target.ivY4 = finder.findRequiredViewAsType(source, R.id.iv_y4, "field 'ivY4'", ImageView.class);
    target.ivY5 = finder.findRequiredViewAsType(source, R.id.iv_y5, "field 'ivY5'", ImageView.class);
    target.linSelectPay = finder.findRequiredViewAsType(source, R.id.lin_select_pay, "field 'linSelectPay'", LinearLayout.class);
    // The return and app-pay views have no matching field in PayActivity, so only the listener is
    // attached and the view is stored for unbind.
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    view2131755525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_select_app_pay, "method 'onViewClicked'");
    view2131755249 = view;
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
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets it drop its view references once bindings are cleared.
    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvCost = null;
    target.linCodeWechat = null;
    target.linCodeAipay = null;
    target.linJifen = null;
    target.linAipay = null;
    target.linWechat = null;
    target.tvPay = null;
    target.ivY1 = null;
    target.ivWechatCode = null;
    target.ivY2 = null;
    target.ivAipayCode = null;
    target.ivBottomOrUp = null;
    target.ivY3 = null;
    target.ivY4 = null;
    target.ivY5 = null;
    target.linSelectPay = null;

    // Listeners are removed through the stored views, since the activity's own fields no longer
    // point to them.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755243.setOnClickListener(null);
    view2131755243 = null;
    view2131755246.setOnClickListener(null);
    view2131755246 = null;
    view2131755252.setOnClickListener(null);
    view2131755252 = null;
    view2131755254.setOnClickListener(null);
    view2131755254 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755258.setOnClickListener(null);
    view2131755258 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;
    view2131755249.setOnClickListener(null);
    view2131755249 = null;

    // Cleared last so that any later unbind reaches the IllegalStateException check.
    this.target = null;
  }
}
