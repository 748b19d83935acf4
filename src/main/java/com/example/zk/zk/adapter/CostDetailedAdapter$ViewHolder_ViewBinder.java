/*
 * Lets ButterKnife bind a CostDetailedAdapter row holder: bind hands the holder, finder and source
 * to a new binding and returns it as the Unbinder.
 */
package com.example.zk.zk.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CostDetailedAdapter$ViewHolder_ViewBinder implements ViewBinder<CostDetailedAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CostDetailedAdapter.ViewHolder target, Object source) {
    return new CostDetailedAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
