/*
 * Connects a layout to the target activity's fields and clicks: the constructor looks up each view
 * in source through the Finder, writes nine views into the target's fields and routes clicks on
 * six views to target.onViewClicked. Each clickable view is also kept in a field of this class.
 * unbind() reverses the binding and works exactly once after construction; a second call throws.
 */
package com.example.zk.zk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

/**
 * Binds the views and click listeners of a {@link SetActivity}; {@link #unbind()} clears them again. The
 * four numeric ids are those of the activity's @OnClick; res/values/public.xml gives its rows these
 * ids.
 */
public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  /**
   * The activity being filled; set to null at the end of unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept here as well as in the target, because unbind nulls the target's field before it detaches
   * this view's listener.
   */
  private View barArrowImgView;

  private View linReturnView;

  /**
   * Clickable views with no field in the activity are held here only so unbind can remove their
   * listeners.
   */
  private View view2131755292;

  private View view2131755295;

  private View view2131755299;

  private View view2131755297;

  public SetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; if the layout lacks the view it
    // fails with an exception quoting this description.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    // Fails with the field name if the view found is not an ImageView.
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    barArrowImgView = view;
    // The anonymous listener captures the final target, so the view refers to the activity until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this one method, so the activity must tell them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed: looked up and cast in one call, with no listener.
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    target.barRightTv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    target.swOpen = finder.findRequiredViewAsType(source, R.id.sw_open, "field 'swOpen'", Switch.class);
    target.tvCache = finder.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvJurisdictionNum = finder.findRequiredViewAsType(source, R.id.tv_jurisdiction_num, "field 'tvJurisdictionNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    linReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern with a raw id in place of an R.id constant; if the layout has no view with that
    // id, binding throws here.
    view = finder.findRequiredView(source, 2131755292, "method 'onViewClicked'");
    view2131755292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755295, "method 'onViewClicked'");
    view2131755295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755299, "method 'onViewClicked'");
    view2131755299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755297, "method 'onViewClicked'");
    view2131755297 = view;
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
    // Throws on a second call rather than calling setOnClickListener on an already nulled field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view fields lets the view tree be freed even while the activity
    // object is still referenced.
    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.swOpen = null;
    target.tvCache = null;
    target.tvNum = null;
    target.tvJurisdictionNum = null;

    // Removing each listener drops the target reference it captured.
    barArrowImgView.setOnClickListener(null);
    barArrowImgView = null;
    linReturnView.setOnClickListener(null);
    linReturnView = null;
    view2131755292.setOnClickListener(null);
    view2131755292 = null;
    view2131755295.setOnClickListener(null);
    view2131755295 = null;
    view2131755299.setOnClickListener(null);
    view2131755299 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;

    // Cleared last; from here any further unbind fails the check above.
    this.target = null;
  }
}
