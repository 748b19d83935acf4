/*
 * Links CostDetailedActivity's annotated fields to views in its layout and wires the back arrow to
 * onViewClicked, then undoes both in unbind. The constructor looks up each id in source through
 * the Finder and writes the result straight into the activity's package-visible fields. An
 * instance is single use: unbind nulls those fields, detaches the one listener and drops the
 * target.
 */
package com.example.zk.zk.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.R;
import com.example.zk.zk.myView.CustomRefreshHeadView;

public class CostDetailedActivity_ViewBinding<T extends CostDetailedActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the arrow view so unbind can remove its listener after the target's fields are nulled.
   */
  private View view2131755526;

  public CostDetailedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The arrow is both a field and a click source, so it is fetched once as a plain View and then
    // cast. A missing id fails here with this description text.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    view2131755526 = view;
    // DebouncingOnClickListener filters taps that come before the previous one has been handled
    // and passes the rest on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    target.barRightTv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    target.swipeRefreshHeader = finder.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", CustomRefreshHeadView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeLoadMoreFooter = finder.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", CustomRefreshHeadView.class);
    target.swipeToLoad = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoad'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.swipeRefreshHeader = null;
    target.recyclerView = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoad = null;

    // The listener is removed through the saved View, because the target's field for it was just
    // nulled.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;

    this.target = null;
  }
}
