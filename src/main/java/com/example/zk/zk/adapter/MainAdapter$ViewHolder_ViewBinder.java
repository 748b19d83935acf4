/*
 * Connects ButterKnife to MainAdapter.ViewHolder: bind returns a new ViewBinding that looks up all
 * ten row views at once and later serves as their Unbinder.
 */
package com.example.zk.zk.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainAdapter$ViewHolder_ViewBinder implements ViewBinder<MainAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MainAdapter.ViewHolder target, Object source) {
    return new MainAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
