/*
 * Connects a BinDingBankCardActivity to its layout. The constructor looks up each annotated view
 * by id, stores it in the target's fields, and routes the three clickable views to onViewClicked
 * through debouncing listeners; unbind undoes all of it. The clickable views are also kept in this
 * object's own fields, because unbind needs them to clear their listeners, while the target's
 * fields are simply set to null.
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

/**
 * Binds the views and click listeners of a {@link BinDingBankCardActivity}; {@link #unbind()} clears them
 * again.
 */
public class BinDingBankCardActivity_ViewBinding<T extends BinDingBankCardActivity> implements Unbinder {
  /**
   * Becomes null on unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View barArrowImgView;

  private View linReturnView;

  private View btnBindingView;

  public BinDingBankCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // bar_arrow_img is both a field and a click source, so it is looked up once and the same view
    // gets both the cast and the listener.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    barArrowImgView = view;
    // Butter Knife's debouncing listener ignores further clicks on any bound view until the main
    // thread has run its posted re-enable. A quick double tap on the bind button therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a mismatched layout fails when binding rather than later.
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    target.barRightTv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    target.etCardName = finder.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.etCardNumber = finder.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // lin_return has no field in the activity; it only gets a click listener.
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    linReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_binding, "method 'onViewClicked'");
    btnBindingView = view;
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
    // A second unbind throws here instead of failing on the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.etCardName = null;
    target.etCardNumber = null;
    target.tvBankName = null;

    // Removes the listeners from the saved views so that they no longer reach the activity.
    barArrowImgView.setOnClickListener(null);
    barArrowImgView = null;
    linReturnView.setOnClickListener(null);
    linReturnView = null;
    btnBindingView.setOnClickListener(null);
    btnBindingView = null;

    // Set to null last, so any later unbind throws at the check above.
    this.target = null;
  }
}
