/*
 * Fills the four view fields of a MyReceivedInvitationFragment from its layout and clears them
 * again. Each findRequiredViewAsType call looks up a view by id and casts it, failing with an
 * exception that names the field if the view is absent. unbind may run only once: it nulls the
 * fields and its own target, so a repeat throws.
 */
package com.example.zk.zk.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.R;
import com.example.zk.zk.myView.CustomRefreshHeadView;

public class MyReceivedInvitationFragment_ViewBinding<T extends MyReceivedInvitationFragment> implements Unbinder {
  protected T target;

  public MyReceivedInvitationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.swipeRefreshHeader = finder.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", CustomRefreshHeadView.class);
    target.swipeTarget = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeLoadMoreFooter = finder.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", CustomRefreshHeadView.class);
    target.swipeToLoad = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoad'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoad = null;

    this.target = null;
  }
}
