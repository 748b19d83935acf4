/*
 * Gives ButterKnife a MyInto2Fragment_ViewBinding for each bind call; it fills the fragment's four
 * view fields and is returned as the Unbinder that clears them.
 */
package com.example.zk.zk.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInto2Fragment_ViewBinder implements ViewBinder<MyInto2Fragment> {
  @Override
  public Unbinder bind(Finder finder, MyInto2Fragment target, Object source) { return new MyInto2Fragment_ViewBinding<>(target, finder, source); }
}
