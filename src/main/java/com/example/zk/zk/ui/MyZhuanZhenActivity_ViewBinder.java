/*
 * Lets ButterKnife bind MyZhuanZhenActivity by building its view binding; the returned Unbinder
 * releases those views again.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyZhuanZhenActivity_ViewBinder implements ViewBinder<MyZhuanZhenActivity> {
  @Override
  public Unbinder bind(Finder finder, MyZhuanZhenActivity target, Object source) {
    return new MyZhuanZhenActivity_ViewBinding<>(target, finder, source);
  }
}
