/*
 * Butter Knife entry point that binds IntoApplyFragment's views by creating an
 * IntoApplyFragment_ViewBinding and returning it as the Unbinder.
 */
package com.example.zk.zk.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntoApplyFragment_ViewBinder implements ViewBinder<IntoApplyFragment> {
  @Override public Unbinder bind(Finder finder, IntoApplyFragment target, Object source) {
    return new IntoApplyFragment_ViewBinding<>(target, finder, source);
  }
}
