/*
 * Butter Knife entry point that binds CompleteFragment's views by creating a
 * CompleteFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.example.zk.zk.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompleteFragment_ViewBinder implements ViewBinder<CompleteFragment> {
  @Override public Unbinder bind(Finder finder, CompleteFragment target, Object source) {
    return new CompleteFragment_ViewBinding<>(target, finder, source);
  }
}
