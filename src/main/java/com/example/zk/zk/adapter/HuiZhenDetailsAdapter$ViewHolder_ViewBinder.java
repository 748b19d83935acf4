/*
 * Connects ButterKnife to HuiZhenDetailsAdapter.ViewHolder: bind returns a new ViewBinding, which
 * looks up the holder's four text views at once and serves as their Unbinder.
 */
package com.example.zk.zk.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HuiZhenDetailsAdapter$ViewHolder_ViewBinder implements ViewBinder<HuiZhenDetailsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HuiZhenDetailsAdapter.ViewHolder target, Object source) {
    return new HuiZhenDetailsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
