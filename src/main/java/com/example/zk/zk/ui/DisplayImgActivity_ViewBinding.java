/*
 * Fills DisplayImgActivity's eight annotated view fields from its layout and makes lin_return call
 * onViewClicked. unbind reverses both steps. Each field is fetched with findRequiredViewAsType
 * because none of those views is also clicked. lin_return is clicked but has no field, so it is
 * looked up as a plain View and kept in view2131755525.
 */
package com.example.zk.zk.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class DisplayImgActivity_ViewBinding<T extends DisplayImgActivity> implements Unbinder {
  protected T target;

  private View view2131755525;

  public DisplayImgActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.barArrowImg = finder.findRequiredViewAsType(source, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    target.barRightTv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    target.vpReleaseImage = finder.findRequiredViewAsType(source, R.id.vp_release_image, "field 'vpReleaseImage'", ViewPager.class);
    target.numIndicator = finder.findRequiredViewAsType(source, R.id.numIndicator, "field 'numIndicator'", TextView.class);
    target.layoutVp = finder.findRequiredViewAsType(source, R.id.layout_vp, "field 'layoutVp'", RelativeLayout.class);
    View view;
    // The description names only the method, because this view fills no field. A missing id fails
    // with this text.
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    view2131755525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.vpReleaseImage = null;
    target.numIndicator = null;
    target.layoutVp = null;

    // The listener can only be removed through the saved View, since the activity holds no field
    // for lin_return.
    view2131755525.setOnClickListener(null);
    view2131755525 = null;

    this.target = null;
  }
}
