/*
 * Builds a NewTaskSuccessActivity_ViewBinding for the activity; the returned Unbinder reverses its
 * field assignments and listeners.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewTaskSuccessActivity_ViewBinder implements ViewBinder<NewTaskSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, NewTaskSuccessActivity target, Object source) {
    return new NewTaskSuccessActivity_ViewBinding<>(target, finder, source);
  }
}
