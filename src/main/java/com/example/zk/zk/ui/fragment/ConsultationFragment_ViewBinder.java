/*
 * Butter Knife entry point that binds ConsultationFragment by creating a
 * ConsultationFragment_ViewBinding and returning it as the Unbinder.
 */
package com.example.zk.zk.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConsultationFragment_ViewBinder implements ViewBinder<ConsultationFragment> {
  @Override public Unbinder bind(Finder finder, ConsultationFragment target, Object source) {
    return new ConsultationFragment_ViewBinding<>(target, finder, source);
  }
}
