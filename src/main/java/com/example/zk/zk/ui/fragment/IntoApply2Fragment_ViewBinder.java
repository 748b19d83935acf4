/*
 * Butter Knife entry point that binds IntoApply2Fragment's views by creating an
 * IntoApply2Fragment_ViewBinding and returning it as the Unbinder.
 */
package com.example.zk.zk.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntoApply2Fragment_ViewBinder implements ViewBinder<IntoApply2Fragment> {
  @Override public Unbinder bind(Finder finder, IntoApply2Fragment target, Object source) {
    return new IntoApply2Fragment_ViewBinding<>(target, finder, source);
  }
}
