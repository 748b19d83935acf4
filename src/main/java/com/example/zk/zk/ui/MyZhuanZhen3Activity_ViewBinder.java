/*
 * Creates the binding for MyZhuanZhen3Activity by passing target, finder and source to the
 * MyZhuanZhen3Activity_ViewBinding constructor and returning it as the Unbinder.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyZhuanZhen3Activity_ViewBinder implements ViewBinder<MyZhuanZhen3Activity> {
  @Override
  public Unbinder bind(Finder finder, MyZhuanZhen3Activity target, Object source) {
    return new MyZhuanZhen3Activity_ViewBinding<>(target, finder, source);
  }
}
