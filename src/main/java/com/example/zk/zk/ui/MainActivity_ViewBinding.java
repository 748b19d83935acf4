/*
 * Wires a screen's views and click handlers to its activity. The constructor resolves each id
 * through the Finder into the target's fields and attaches a DebouncingOnClickListener to each
 * clickable id. That listener hands the clicked view to target.onViewClicked. Clickable views are
 * also kept in private fields, so unbind can detach their listeners after the target's fields are
 * nulled. Unbind then sets target to null, and a second call throws.
 */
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
 * Binds the views and click listeners of a {@link MainActivity}; {@link #unbind()} clears them again.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run, which the guard in unbind checks.
   */
  protected T target;

  /**
   * Kept separately because unbind nulls target.barArrowImg before removing this view's listener.
   */
  private View barArrowImgView;

  private View tvFlView;

  private View linHuizhenView;

  private View linZhuanzhenView;

  private View linJiezhenView;

  private View linInvitationView;

  /**
   * The only reference to bar_right_img: here it is clickable but gets no field on the target.
   */
  private View barRightImgView;

  private View linNewOneView;

  private View linNewTwoView;

  private View linNewThreeView;

  /**
   * Any id missing from source, or a view of the wrong class, makes the Finder throw
   * IllegalStateException with the quoted description, so the layout must hold every id used
   * below. The target is final because each listener captures it.
   */
  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // Looked up untyped because this id needs both a cast field and a click listener; the raw view
    // is stored for unbind.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    barArrowImgView = view;
    // The debouncing listener shares one enabled flag across all its instances and re-enables it
    // from a runnable posted to the view. Rapid taps on any of these views therefore reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHuizhen = finder.findRequiredViewAsType(source, R.id.tv_huizhen, "field 'tvHuizhen'", TextView.class);
    target.tvZhuanzhen = finder.findRequiredViewAsType(source, R.id.tv_zhuanzhen, "field 'tvZhuanzhen'", TextView.class);
    target.tvJiezhen = finder.findRequiredViewAsType(source, R.id.tv_jiezhen, "field 'tvJiezhen'", TextView.class);
    target.tvInvitation = finder.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    // The tv_fl view is cast to LinearLayout for the target's tvFl field; castView throws if the
    // layout's view is of another class.
    view = finder.findRequiredView(source, R.id.tv_fl, "field 'tvFl' and method 'onViewClicked'");
    target.tvFl = finder.castView(view, R.id.tv_fl, "field 'tvFl'", LinearLayout.class);
    tvFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field recyclerView is bound from the id recyclerview; the binding only checks that the
    // view is a RecyclerView and attaches nothing to it.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoad = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoad'", SwipeToLoadLayout.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_pendingcount = finder.findRequiredViewAsType(source, R.id.tv_pendingcount, "field 'tv_pendingcount'", TextView.class);
    // The remaining ids are listener-only. Each view lives only in its private field, and each
    // click is forwarded to onViewClicked, which can tell them apart by id.
    view = finder.findRequiredView(source, R.id.lin_huizhen, "method 'onViewClicked'");
    linHuizhenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_zhuanzhen, "method 'onViewClicked'");
    linZhuanzhenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_jiezhen, "method 'onViewClicked'");
    linJiezhenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_invitation, "method 'onViewClicked'");
    linInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other bar views, bar_right_img is bound for clicks only; the target gets no field
    // for it.
    view = finder.findRequiredView(source, R.id.bar_right_img, "method 'onViewClicked'");
    barRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_new_one, "method 'onViewClicked'");
    linNewOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_new_two, "method 'onViewClicked'");
    linNewTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_new_three, "method 'onViewClicked'");
    linNewThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target's fields, then detaches each stored listener, then target itself. Detaching
   * goes through this class's own view references, so it still works after the target's fields are
   * nulled.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so this binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barLeftTv = null;
    target.barTitle = null;
    target.barArrowImg = null;
    target.tvHuizhen = null;
    target.tvZhuanzhen = null;
    target.tvJiezhen = null;
    target.tvInvitation = null;
    target.tvFl = null;
    target.recyclerView = null;
    target.swipeToLoad = null;
    target.tvTime = null;
    target.tv_pendingcount = null;

    // Nulling each listener drops the anonymous object that captured the activity, so the views no
    // longer refer to it.
    barArrowImgView.setOnClickListener(null);
    barArrowImgView = null;
    tvFlView.setOnClickListener(null);
    tvFlView = null;
    linHuizhenView.setOnClickListener(null);
    linHuizhenView = null;
    linZhuanzhenView.setOnClickListener(null);
    linZhuanzhenView = null;
    linJiezhenView.setOnClickListener(null);
    linJiezhenView = null;
    linInvitationView.setOnClickListener(null);
    linInvitationView = null;
    barRightImgView.setOnClickListener(null);
    barRightImgView = null;
    linNewOneView.setOnClickListener(null);
    linNewOneView = null;
    linNewTwoView.setOnClickListener(null);
    linNewTwoView = null;
    linNewThreeView.setOnClickListener(null);
    linNewThreeView = null;

    this.target = null;
  }
}
