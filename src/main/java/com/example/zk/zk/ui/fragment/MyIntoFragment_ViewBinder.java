/*
 * Gives ButterKnife a MyIntoFragment_ViewBinding for each bind call and returns it as the Unbinder
 * for that binding.
 */
package com.example.zk.zk.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyIntoFragment_ViewBinder implements ViewBinder<MyIntoFragment> {
  @Override
  public Unbinder bind(Finder finder, MyIntoFragment target, Object source) { return new MyIntoFragment_ViewBinding<>(target, finder, source); }
}
