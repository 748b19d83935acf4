/*
 * Creates the binding for MyHuiZhenActivity by handing finder, target and source to
 * MyHuiZhenActivity_ViewBinding and returning it as the Unbinder.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyHuiZhenActivity_ViewBinder implements ViewBinder<MyHuiZhenActivity> {
  @Override
  public Unbinder bind(Finder finder, MyHuiZhenActivity target, Object source) {
    return new MyHuiZhenActivity_ViewBinding<>(target, finder, source);
  }
}
