/*
 * Connects ButterKnife to IllnessSmallClassAdapter.ViewHolder: bind returns a new ViewBinding that
 * looks up the holder's two views at once and acts as their Unbinder.
 */
package com.example.zk.zk.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IllnessSmallClassAdapter$ViewHolder_ViewBinder implements ViewBinder<IllnessSmallClassAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, IllnessSmallClassAdapter.ViewHolder target, Object source) {
    return new IllnessSmallClassAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
