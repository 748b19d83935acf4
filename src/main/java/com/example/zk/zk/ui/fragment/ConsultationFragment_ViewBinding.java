/*
 * Assigns ConsultationFragment's four view fields, with the list bound as RecyclerViewForEmpty,
 * and clears them on unbind. The constructor resolves each id in source through the Finder, which
 * throws, naming the quoted field, if a view is missing or has another type. unbind sets those
 * fields to null and then its own target, so the fragment no longer holds the views.
 */
package com.example.zk.zk.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.R;
import com.example.zk.zk.myView.CustomRefreshHeadView;
import com.example.zk.zk.myView.RecyclerViewForEmpty;

public class ConsultationFragment_ViewBinding<T extends ConsultationFragment> implements Unbinder {
  protected T target;

  public ConsultationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.swipeRefreshHeader = finder.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", CustomRefreshHeadView.class);
    target.swipeTarget = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerViewForEmpty.class);
    target.swipeLoadMoreFooter = finder.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", CustomRefreshHeadView.class);
    target.swipeToLoad = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoad'", SwipeToLoadLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoad = null;

    this.target = null;
  }
}
