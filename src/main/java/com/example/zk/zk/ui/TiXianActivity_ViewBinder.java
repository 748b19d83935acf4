/*
 * Hands ButterKnife a TiXianActivity binding, returned as the Unbinder that later undoes it.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TiXianActivity_ViewBinder implements ViewBinder<TiXianActivity> {
  @Override
  public Unbinder bind(Finder finder, TiXianActivity target, Object source) {
    return new TiXianActivity_ViewBinding<>(target, finder, source);
  }
}
