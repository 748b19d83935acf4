/*
 * Connects ButterKnife to IllnessSearchAdapter.ViewHolder: bind returns a new ViewBinding that
 * looks up the holder's two views right away and later clears them as Unbinder.
 */
package com.example.zk.zk.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IllnessSearchAdapter$ViewHolder_ViewBinder implements ViewBinder<IllnessSearchAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, IllnessSearchAdapter.ViewHolder target, Object source) {
    return new IllnessSearchAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
