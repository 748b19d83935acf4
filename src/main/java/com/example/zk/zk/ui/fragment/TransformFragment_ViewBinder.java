/*
 * Butter Knife entry point that binds a TransformFragment by building a
 * TransformFragment_ViewBinding, which looks up the views immediately.
 */
package com.example.zk.zk.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransformFragment_ViewBinder implements ViewBinder<TransformFragment> {
  @Override public Unbinder bind(Finder finder, TransformFragment target, Object source) {
    return new TransformFragment_ViewBinding<>(target, finder, source);
  }
}
