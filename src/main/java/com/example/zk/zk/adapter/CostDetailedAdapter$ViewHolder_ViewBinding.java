/*
 * Fills the three TextView fields of a CostDetailedAdapter row holder by id, with each view
 * required and cast to TextView. unbind clears them and the stored holder again.
 */
package com.example.zk.zk.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class CostDetailedAdapter$ViewHolder_ViewBinding<T extends CostDetailedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CostDetailedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTime = null;
    target.tvCost = null;

    this.target = null;
  }
}
