/*
 * Creates the binding for MyHuiZhenActivity3 by handing finder, target and source to
 * MyHuiZhenActivity3_ViewBinding and returning it as the Unbinder.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyHuiZhenActivity3_ViewBinder implements ViewBinder<MyHuiZhenActivity3> {
  @Override
  public Unbinder bind(Finder finder, MyHuiZhenActivity3 target, Object source) {
    return new MyHuiZhenActivity3_ViewBinding<>(target, finder, source);
  }
}
