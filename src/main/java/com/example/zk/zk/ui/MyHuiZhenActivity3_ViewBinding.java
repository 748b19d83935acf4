/*
 * Binds MyHuiZhenActivity3's views and click handlers. The constructor looks up each view in the
 * source by id, stores it in the target's field, and attaches debounced click listeners that
 * forward the view to onViewClicked(View). The three clickable views are also kept in private
 * fields, so unbind can detach their listeners after clearing the target's fields.
 */
package com.example.zk.zk.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class MyHuiZhenActivity3_ViewBinding<T extends MyHuiZhenActivity3> implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  protected T target;

  private View barArrowImgView;

  private View barRightImgView;

  private View linReturnView;

  public MyHuiZhenActivity3_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description if the id is not in the layout,
    // so each string says which field or method needed it.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    barArrowImgView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // and it passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.tltitle = finder.findRequiredViewAsType(source, R.id.tltitle, "field 'tltitle'", TabLayout.class);
    target.viewpage = finder.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    // lin_return has no field, only the click method, so it is kept here just for unbind.
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    linReturnView = view;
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
    // A second unbind call throws rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.tltitle = null;
    target.viewpage = null;

    // Removing the listeners means the views no longer reach the activity after unbinding.
    barArrowImgView.setOnClickListener(null);
    barArrowImgView = null;
    barRightImgView.setOnClickListener(null);
    barRightImgView = null;
    linReturnView.setOnClickListener(null);
    linReturnView = null;

    this.target = null;
  }
}
