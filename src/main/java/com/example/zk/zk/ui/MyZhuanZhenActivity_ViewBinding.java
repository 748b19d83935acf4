package com.example.zk.zk.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.R;

/**
 * Binds the list screen's views: a title bar, a tab row, three filter rows, and a RecyclerView
 * inside a SwipeToLoadLayout. Six views send clicks to one handler, target.onViewClicked, and each
 * is kept in a private field so unbind can detach it. Lookups run in constructor order. If one
 * fails, the constructor throws before any Unbinder exists, so fields and listeners set before it
 * stay in place. unbind reverses everything once and then throws on any further call.
 */
public class MyZhuanZhenActivity_ViewBinding<T extends MyZhuanZhenActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; unbind uses null to detect a repeated
   * call.
   */
  protected T target;

  /**
   * One field per clickable view, held only so unbind can remove the listener.
   */
  private View view2131755526;

  private View view2131755529;

  private View view2131755194;

  private View view2131755222;

  private View view2131755225;

  private View view2131755525;

  /**
   * source is whatever the Finder searches, such as the activity's window; every id below must be
   * in it or the lookup throws.
   */
  public MyZhuanZhenActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Found as a plain View, then cast, so the typed field and the listener share one lookup.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    view2131755526 = view;
    // Every clickable view gets its own listener instance, but all of them call onViewClicked,
    // which must branch on the view passed in.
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
    view2131755529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barRightTv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    target.linTab = finder.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    // lin_time is both a field and a click source, unlike lin_illness below, which is only a click
    // source.
    view = finder.findRequiredView(source, R.id.lin_time, "field 'linTime' and method 'onViewClicked'");
    target.linTime = finder.castView(view, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    view2131755194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTime = finder.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivState = finder.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvIllness = finder.findRequiredViewAsType(source, R.id.tv_illness, "field 'tvIllness'", TextView.class);
    target.ivIlneess = finder.findRequiredViewAsType(source, R.id.iv_ilneess, "field 'ivIlneess'", ImageView.class);
    // The field is named recyclerView but comes from the swipe_target id, inside the
    // SwipeToLoadLayout found next.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoad = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoad'", SwipeToLoadLayout.class);
    view = finder.findRequiredView(source, R.id.lin_state, "field 'linState' and method 'onViewClicked'");
    target.linState = finder.castView(view, R.id.lin_state, "field 'linState'", LinearLayout.class);
    view2131755222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lin_return and lin_illness have no activity fields; only their listeners are bound, so their
    // views live only in this binding.
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    view2131755525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_illness, "method 'onViewClicked'");
    view2131755225 = view;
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
    // Guards against a double unbind, which would otherwise try to clear listeners through the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulls all sixteen view fields on the activity, so any code running after unbind must not
    // touch them.
    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.linTab = null;
    target.linTime = null;
    target.tvTime = null;
    target.ivTime = null;
    target.tvState = null;
    target.ivState = null;
    target.tvIllness = null;
    target.ivIlneess = null;
    target.recyclerView = null;
    target.swipeToLoad = null;
    target.linState = null;

    // Listeners are cleared in the order they were set; each view field is nulled right after so
    // the views can be released.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755529.setOnClickListener(null);
    view2131755529 = null;
    view2131755194.setOnClickListener(null);
    view2131755194 = null;
    view2131755222.setOnClickListener(null);
    view2131755222 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;
    view2131755225.setOnClickListener(null);
    view2131755225 = null;

    // Clearing target last makes the guard at the top reject any later unbind.
    this.target = null;
  }
}
