/*
 * Binds an ExamineActivity by returning a new ExamineActivity_ViewBinding, which fills its views
 * now and clears them on unbind.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExamineActivity_ViewBinder implements ViewBinder<ExamineActivity> {
  @Override public Unbinder bind(final Finder finder, final ExamineActivity target, Object source) {
    return new ExamineActivity_ViewBinding<>(target, finder, source);
  }
}
