/*
 * Binds a ProblemActivity by building a ProblemActivity_ViewBinding from the given finder and
 * source view.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProblemActivity_ViewBinder implements ViewBinder<ProblemActivity> {
  @Override
  public Unbinder bind(Finder finder, ProblemActivity target, Object source) {
    return new ProblemActivity_ViewBinding<>(target, finder, source);
  }
}
