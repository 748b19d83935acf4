/*
 * Builds a NewTaskActivity_ViewBinding from the finder, activity and source; the returned Unbinder
 * undoes what that binding set.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewTaskActivity_ViewBinder implements ViewBinder<NewTaskActivity> {
  @Override
  public Unbinder bind(Finder finder, NewTaskActivity target, Object source) {
    return new NewTaskActivity_ViewBinding<>(target, finder, source);
  }
}
