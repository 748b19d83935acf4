/*
 * Lets ButterKnife bind a WithDrawalsActivity by building a WithDrawalsActivity_ViewBinding from
 * the finder, target and source and returning it as the Unbinder.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithDrawalsActivity_ViewBinder implements ViewBinder<WithDrawalsActivity> {
  @Override
  public Unbinder bind(Finder finder, WithDrawalsActivity target, Object source) {
    return new WithDrawalsActivity_ViewBinding<>(target, finder, source);
  }
}
