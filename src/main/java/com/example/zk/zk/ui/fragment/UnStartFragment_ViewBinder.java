/*
 * Butter Knife entry point that binds an UnStartFragment by creating UnStartFragment_ViewBinding,
 * which performs the view lookups at once.
 */
package com.example.zk.zk.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnStartFragment_ViewBinder implements ViewBinder<UnStartFragment> {
  @Override public Unbinder bind(Finder finder, UnStartFragment target, Object source) {
    return new UnStartFragment_ViewBinding<>(target, finder, source);
  }
}
