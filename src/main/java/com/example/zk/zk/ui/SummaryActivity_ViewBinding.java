/*
 * Wires SummaryActivity's views to its fields and to its click handler through ButterKnife's
 * Finder, and undoes that wiring in unbind. The constructor resolves every id from source and
 * stores the text, image and edit views on the target. Taps on the back arrow, the lin_return row
 * and btn_tj all go to the single target.onViewClicked, which has to branch on the view id. Views
 * that only carry a listener are kept in this object's own fields so that unbind can detach them;
 * unbind may run only once.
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

public class SummaryActivity_ViewBinding<T extends SummaryActivity> implements Unbinder {
  /**
   * Kept until unbind so that a cleared binding can be detected: null means the bindings were
   * already released.
   */
  protected T target;

  private View view2131755526;

  private View view2131755525;

  private View view2131755271;

  public SummaryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the barArrowImg field and its click listener, so the raw View is
    // fetched first and cast afterwards. Every lookup is required, so a layout without one of
    // these ids fails here at bind time.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    view2131755526 = view;
    // The debouncing listener ignores taps that come in quick succession before it calls doClick.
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
    target.etStr = finder.findRequiredViewAsType(source, R.id.et_str, "field 'etStr'", EditText.class);
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    view2131755525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tj, "method 'onViewClicked'");
    view2131755271 = view;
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
    // The last step of unbind nulls target, so any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.etStr = null;

    // The anonymous listeners capture target, so they are removed before target is released.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;
    view2131755271.setOnClickListener(null);
    view2131755271 = null;

    this.target = null;
  }
}
