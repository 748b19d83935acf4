/*
 * Gives Butter Knife a binder that creates a StartedFragment_ViewBinding and returns it as the
 * Unbinder.
 */
package com.example.zk.zk.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StartedFragment_ViewBinder implements ViewBinder<StartedFragment> {
  @Override
  public Unbinder bind(Finder finder, StartedFragment target, Object source) {
    return new StartedFragment_ViewBinding<>(target, finder, source);
  }
}
