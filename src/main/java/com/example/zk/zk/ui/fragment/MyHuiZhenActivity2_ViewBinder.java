/*
 * Gives ButterKnife a MyHuiZhenActivity2_ViewBinding for each bind call; it wires the activity's
 * views and is returned as the Unbinder that later releases them.
 */
package com.example.zk.zk.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyHuiZhenActivity2_ViewBinder implements ViewBinder<MyHuiZhenActivity2> {
  @Override
  public Unbinder bind(Finder finder, MyHuiZhenActivity2 target, Object source) { return new MyHuiZhenActivity2_ViewBinding<>(target, finder, source); }
}
