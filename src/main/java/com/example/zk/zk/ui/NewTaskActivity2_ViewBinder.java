/*
 * Binds NewTaskActivity2's views by returning a NewTaskActivity2_ViewBinding built from the
 * target, finder and source.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewTaskActivity2_ViewBinder implements ViewBinder<NewTaskActivity2> {
  @Override
  public Unbinder bind(Finder finder, NewTaskActivity2 target, Object source) {
    return new NewTaskActivity2_ViewBinding<>(target, finder, source);
  }
}
