/*
 * Binds ProblemActivity's top bar and feedback EditText to its fields. Clicks on the back arrow,
 * its container and the submit button go to onViewClicked through debouncing listeners. unbind
 * clears every field and listener, and it throws if called again after the bindings are cleared.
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

public class ProblemActivity_ViewBinding<T extends ProblemActivity> implements Unbinder {
  protected T target;

  private View barArrowImgView;

  private View linReturnView;

  /**
   * Held only so that unbind can detach the submit button's listener, since the activity has no
   * field for that button.
   */
  private View btnTjView;

  public ProblemActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    // etStr must be present in the layout and must be an EditText; otherwise binding fails here,
    // with the field name in the message.
    target.etStr = finder.findRequiredViewAsType(source, R.id.et_str, "field 'etStr'", EditText.class);
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    linReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tj, "method 'onViewClicked'");
    btnTjView = view;
    // Debouncing filters rapid repeated taps on the submit button, so a quick double tap does not
    // pass the same feedback to onViewClicked twice.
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
    target.etStr = null;

    barArrowImgView.setOnClickListener(null);
    barArrowImgView = null;
    linReturnView.setOnClickListener(null);
    linReturnView = null;
    btnTjView.setOnClickListener(null);
    btnTjView = null;

    // Nulling target last is what makes a repeated unbind throw at the check above.
    this.target = null;
  }
}
