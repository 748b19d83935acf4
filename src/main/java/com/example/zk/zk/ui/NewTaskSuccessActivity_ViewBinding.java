/*
 * Binds a NewTaskSuccessActivity to its title-bar views and gives three views a click listener
 * that calls target.onViewClicked. Of these, barArrowImg is also stored in a field, while
 * lin_return and btn_back are looked up only for their listeners. unbind nulls the five fields,
 * removes the three listeners and clears target. It throws if called again.
 */
package com.example.zk.zk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class NewTaskSuccessActivity_ViewBinding<T extends NewTaskSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * These three View fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131755526;

  private View view2131755525;

  private View view2131755240;

  /**
   * A missing or wrongly typed view throws during its lookup. The fields assigned before that
   * point stay set.
   */
  public NewTaskSuccessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    view2131755526 = view;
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
    // lin_return and btn_back have no activity field. Their clicks reach onViewClicked, which
    // finishes the activity with RESULT_OK.
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    view2131755525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131755240 = view;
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
    // A null target means unbind already ran; without this check, the listener removals below
    // would hit null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;

    // Each listener is removed before its field is nulled, so the view no longer references the
    // captured target.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;
    view2131755240.setOnClickListener(null);
    view2131755240 = null;

    this.target = null;
  }
}
